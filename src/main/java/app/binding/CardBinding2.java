/*
 * Holds the views of a card whose root is a Material card view: a frame, two plain image views,
 * one compat image view and four compat text views. The constructor stores each argument in its
 * field in parameter order, then makes root a second reference to the same card object as
 * rootView. Each named getter returns one of those fields unchanged, so a getter and its field
 * always yield the same view.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

public final class CardBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final AppCompatImageView compatImageView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    @NonNull
    public final AppCompatTextView fourthTextView;

    /**
     * Same object as rootView, assigned from it at the end of the constructor; it is not a
     * separate card.
     */
    @NonNull
    public final MaterialCardView root;

    /**
     * The nine views are stored one to one by position, so the ninth argument, disableForAll, ends
     * up in fourthTextView.
     */
    public CardBinding2(@NonNull final MaterialCardView materialCardView, @NonNull final FrameLayout horizon, @NonNull final ImageView gif, @NonNull final ImageView gif2, @NonNull final AppCompatImageView ivImage, @NonNull final AppCompatTextView textView, @NonNull final AppCompatTextView tekst, @NonNull final AppCompatTextView enabled, @NonNull final AppCompatTextView disableForAll) {
        this.rootView = materialCardView;
        this.frameLayout = horizon;
        this.firstImageView = gif;
        this.secondImageView = gif2;
        this.compatImageView = ivImage;
        this.firstTextView = textView;
        this.secondTextView = tekst;
        this.thirdTextView = enabled;
        this.fourthTextView = disableForAll;
        this.root = this.rootView;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getImageFrame() {
        return frameLayout;
    }

    @NonNull
    public ImageView getImageOne() {
        return firstImageView;
    }

    @NonNull
    public ImageView getImageTwo() {
        return secondImageView;
    }

    @NonNull
    public AppCompatImageView getBadgeIcon() {
        return compatImageView;
    }

    @NonNull
    public AppCompatTextView getTitleText() {
        return firstTextView;
    }

    @NonNull
    public AppCompatTextView getSubtitleText() {
        return secondTextView;
    }

    @NonNull
    public AppCompatTextView getDateText() {
        // getDateText and getPriceText return thirdTextView and fourthTextView, which hold the
        // constructor's enabled and disableForAll arguments.
        return thirdTextView;
    }

    @NonNull
    public AppCompatTextView getPriceText() {
        return fourthTextView;
    }
}
