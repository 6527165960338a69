package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintBinding2 implements viewbinding.LayoutBinding {
    @NonNull
    public final ConstraintLayout root;

    public ConstraintBinding2(@NonNull ConstraintLayout root) {
        this.root = root;
    }
}
