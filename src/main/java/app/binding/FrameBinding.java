/*
 * Wraps an already-inflated FrameLayout as a view binding with no child views; getRoot answers
 * that same frame.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout root;

    public FrameBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
