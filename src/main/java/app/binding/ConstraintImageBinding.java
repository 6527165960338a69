package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/*
 * A guide page (layout eb): one image in a ConstraintLayout. The adapter looks the image up and
 * hands both over.
 */
public final class ConstraintImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    public ConstraintImageBinding(@NonNull ConstraintLayout root, @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
