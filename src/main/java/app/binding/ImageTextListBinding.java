/*
 * Holds three ImageViews and six AppCompatTextViews supplied by the caller, with no bind method of
 * its own. Its root is the first image rather than a container, so getRoot returns firstImage and
 * the other eight views are reached only through their public fields.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class ImageTextListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final AppCompatTextView sixthText;

    public ImageTextListBinding(
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText,
            @NonNull AppCompatTextView fifthText,
            @NonNull AppCompatTextView sixthText
    ) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        // Because the root is firstImage, any caller that adds getRoot to a parent adds only that
        // image view.
        return firstImage;
    }
}
