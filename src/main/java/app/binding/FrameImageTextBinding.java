/*
 * Binds a FrameLayout that holds two images and a text view, found under first_image, second_image
 * and count_text, plus an ad_container frame that the constructor fetches itself. getCountText and
 * getTextView both return the same label.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.priratec.recovery.valuesper.R;
import android.view.View;

public final class FrameImageTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final FrameLayout adContainer;

    public FrameImageTextBinding(
            @NonNull FrameLayout root,
            @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage,
            @NonNull AppCompatTextView label
    ) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.label = label;
        // adContainer is the only field the constructor looks up itself, using findViewById on
        // root, so it is filled even when the binding is built directly rather than through bind.
        // findViewById returns null when no descendant has that id.
        this.adContainer = root.findViewById(R.id.ad_container);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public AppCompatTextView getCountText() {
        return label;
    }

    @NonNull
    public AppCompatTextView getTextView() {
        return label;
    }

    @NonNull
    public static FrameImageTextBinding bind(@NonNull View rootView) {
        // The root cast runs before the three child lookups, and their results fill firstImage,
        // secondImage and label in the order listed.
        return new FrameImageTextBinding(
                (FrameLayout) rootView,
                RequiredViews.find(rootView, R.id.first_image),
                RequiredViews.find(rootView, R.id.second_image),
                RequiredViews.find(rootView, R.id.count_text));
    }
}
