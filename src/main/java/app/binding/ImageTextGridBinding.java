/*
 * Binds a root view to three ImageViews and seven AppCompatTextViews, each found by
 * RequiredViews.find under an id named for its field, first_image through third_image and
 * first_text through seventh_text. The root is kept as a plain View with no cast. The binding only
 * stores the references it is given, one final field per view.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.priratec.recovery.valuesper.R;
import android.view.View;

public final class ImageTextGridBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View rootView;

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

    @NonNull
    public final AppCompatTextView seventhText;

    public ImageTextGridBinding(
            @NonNull View rootView,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText,
            @NonNull AppCompatTextView fifthText,
            @NonNull AppCompatTextView sixthText,
            @NonNull AppCompatTextView seventhText
    ) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the uncast rootView passed to bind, whatever its concrete type.
        return rootView;
    }

    @NonNull
    public static ImageTextGridBinding bind(@NonNull View rootView) {
        // The eleven lookups run in the order listed, images before texts, and each result goes
        // into the constructor parameter at the same position, so the order of the id lines must
        // match the parameter list exactly.
        return new ImageTextGridBinding(
                rootView,
                RequiredViews.find(rootView, R.id.first_image),
                RequiredViews.find(rootView, R.id.second_image),
                RequiredViews.find(rootView, R.id.third_image),
                RequiredViews.find(rootView, R.id.first_text),
                RequiredViews.find(rootView, R.id.second_text),
                RequiredViews.find(rootView, R.id.third_text),
                RequiredViews.find(rootView, R.id.fourth_text),
                RequiredViews.find(rootView, R.id.fifth_text),
                RequiredViews.find(rootView, R.id.sixth_text),
                RequiredViews.find(rootView, R.id.seventh_text));
    }
}
