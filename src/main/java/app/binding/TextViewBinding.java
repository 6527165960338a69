package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewBinding implements viewbinding.LayoutBinding {
    @NonNull
    public final AppCompatTextView textView;

    public TextViewBinding(@NonNull AppCompatTextView textView) {
        this.textView = textView;
    }
}
