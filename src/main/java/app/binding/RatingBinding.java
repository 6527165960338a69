/*
 * Holds an AppCompatRatingBar and two text views given to the constructor. The rating bar is the
 * root that getRoot returns, and with no bind method the texts are reached only through the public
 * fields.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

public final class RatingBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public RatingBinding(
            @NonNull AppCompatRatingBar ratingBar,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText
    ) {
        this.ratingBar = ratingBar;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public AppCompatRatingBar getRoot() {
        return ratingBar;
    }
}
