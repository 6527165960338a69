package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class LabelFrameBinding implements mhuRf5M7lS7yV7.L_2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView textView;

    public LabelFrameBinding(@NonNull final FrameLayout all, @NonNull final AppCompatTextView textView) {
        this.rootView = all;
        this.textView = textView;
    }
}
