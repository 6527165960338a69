/*
 * Holds a FrameLayout root with two images and a label, all passed straight to the constructor;
 * there is no bind method, so no lookups happen here.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FramePlainLabelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView label;

    public FramePlainLabelBinding(
            @NonNull FrameLayout root,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull TextView label
    ) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.label = label;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public TextView getMessageText() {
        return label;
    }

    /**
     * Returns the root frame itself, the same object that getRoot returns.
     */
    @NonNull
    public FrameLayout getAdContainer() {
        return root;
    }
}
