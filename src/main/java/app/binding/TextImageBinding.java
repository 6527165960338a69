package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextImageBinding implements viewbinding.LayoutBinding {
    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final ImageView imageView;

    public TextImageBinding(
            @NonNull AppCompatTextView textView,
            @NonNull ImageView imageView
    ) {
        this.textView = textView;
        this.imageView = imageView;
    }
}
