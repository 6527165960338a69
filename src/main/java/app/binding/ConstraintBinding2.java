/*
 * Wraps a single ConstraintLayout as a view binding; getRoot returns the layout given to the
 * constructor, and cleanedRoot is a second final field holding that same reference.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout cleanedRoot;

    public ConstraintBinding2(@NonNull ConstraintLayout root) {
        this.root = root;
        this.cleanedRoot = this.root;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
