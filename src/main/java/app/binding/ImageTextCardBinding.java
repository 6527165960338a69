/*
 * Holds the views of a card built on a ConstraintLayout root: two images and two texts. Callers
 * read them through public final fields that the constructor fills once.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final ImageView thumbnail;
    @NonNull public final ImageView avatar;
    @NonNull public final AppCompatTextView nameText;
    @NonNull public final AppCompatTextView detailText;

    /**
     * Thumbnail and avatar share the ImageView type, so swapping those two arguments compiles
     * without any error.
     */
    public ImageTextCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail, @NonNull ImageView avatar, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView detailText) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.avatar = avatar;
        this.nameText = nameText;
        this.detailText = detailText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
