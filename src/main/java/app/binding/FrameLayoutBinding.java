package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameLayoutBinding implements viewbinding.LayoutBinding {
    @NonNull
    public final FrameLayout root;

    public FrameLayoutBinding(@NonNull FrameLayout root) {
        this.root = root;
    }
}
