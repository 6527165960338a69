/*
 * Holds a constraint layout root with two image views, two text views and a plain view, each of
 * the first five also reachable through an alias field. The constructor stores the six arguments,
 * then assigns rootLayout, cover, badge, titleText and descriptionText from the fields just set,
 * so each alias is the same object as its source.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InfoCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final View view;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * The poziom argument feeds firstTextView and titleText, tekst feeds secondTextView and
     * descriptionText, and the view argument has no alias.
     */
    public InfoCardBinding(@NonNull final ConstraintLayout linear, @NonNull final ImageView gif, @NonNull final ImageView gif2, @NonNull final TextView poziom, @NonNull final TextView tekst, @NonNull final View view) {
        this.rootView = linear;
        this.firstImageView = gif;
        this.secondImageView = gif2;
        this.firstTextView = poziom;
        this.secondTextView = tekst;
        this.view = view;
        this.rootLayout = this.rootView;
        this.cover = this.firstImageView;
        this.badge = this.secondImageView;
        this.titleText = this.firstTextView;
        this.descriptionText = this.secondTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
