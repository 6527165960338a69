/*
 * Holds a frame root with two image views, two compat text views and a recycler view. Three alias
 * fields point at objects already stored: emptyImage and emptyText at the first image and text
 * views, and contentFrame at the root. The getters give the second image and second text view,
 * which have no alias.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final FrameLayout contentFrame;

    public ImageListBinding(@NonNull final FrameLayout all, @NonNull final ImageView ivImage, @NonNull final AppCompatTextView textView, @NonNull final ImageView imageView, @NonNull final RecyclerView pieces, @NonNull final AppCompatTextView tekst) {
        this.rootView = all;
        this.firstImageView = ivImage;
        this.firstTextView = textView;
        this.secondImageView = imageView;
        this.recyclerView = pieces;
        this.secondTextView = tekst;
        // Aliases copy references, so emptyImage and firstImageView stay one object; changing the
        // visibility of one changes the other.
        this.emptyImage = this.firstImageView;
        this.emptyText = this.firstTextView;
        this.contentFrame = this.rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * getBackButton returns the constructor's imageView argument, not ivImage.
     */
    @NonNull
    public ImageView getBackButton() {
        return secondImageView;
    }

    @NonNull
    public AppCompatTextView getTitleView() {
        return secondTextView;
    }
}
