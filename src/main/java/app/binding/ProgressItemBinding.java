/*
 * Holds a linear layout root with four image views, a plain view, a progress bar and two compat
 * text views, each stored once by the constructor in parameter order. Getters expose the root
 * twice, each image, the plain view and both texts; progressBar has no getter and is read from its
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class ProgressItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final ImageView fourthImageView;

    @NonNull
    public final View view;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    /**
     * gif to gif4 fill the first to fourth image views; tekst1 and tekst2 fill the first and
     * second text views.
     */
    public ProgressItemBinding(@NonNull final LinearLayout linear, @NonNull final ImageView gif, @NonNull final ImageView gif2, @NonNull final ImageView gif3, @NonNull final ImageView gif4, @NonNull final View view, @NonNull final ProgressBar progressBar, @NonNull final AppCompatTextView tekst1, @NonNull final AppCompatTextView tekst2) {
        this.rootView = linear;
        this.firstImageView = gif;
        this.secondImageView = gif2;
        this.thirdImageView = gif3;
        this.fourthImageView = gif4;
        this.view = view;
        this.progressBar = progressBar;
        this.firstTextView = tekst1;
        this.secondTextView = tekst2;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same root as getRoot.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public ImageView getIconOne() {
        return firstImageView;
    }

    @NonNull
    public ImageView getIconTwo() {
        return secondImageView;
    }

    @NonNull
    public ImageView getIconThree() {
        return thirdImageView;
    }

    @NonNull
    public ImageView getIconFour() {
        return fourthImageView;
    }

    /**
     * getDivider returns the view argument, the only child typed as a plain View.
     */
    @NonNull
    public View getDivider() {
        return view;
    }

    /**
     * The text getters are reversed in name: getSecondaryText returns firstTextView and
     * getPrimaryText returns secondTextView.
     */
    @NonNull
    public AppCompatTextView getSecondaryText() {
        return firstTextView;
    }

    @NonNull
    public AppCompatTextView getPrimaryText() {
        return secondTextView;
    }
}
