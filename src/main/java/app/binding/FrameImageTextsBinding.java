/*
 * Binds a FrameLayout root to one ImageView and four AppCompatTextView children, plus an
 * ad_container frame that the constructor finds on its own. bind maps extra_button to icon, and
 * primary_button, secondary_button, label_text and count_text to the first through fourth texts.
 * Each named getter returns the field found under the id of the same name.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.priratec.recovery.valuesper.R;
import android.view.View;

public final class FrameImageTextsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final FrameLayout adContainer;

    public FrameImageTextsBinding(
            @NonNull FrameLayout root,
            @NonNull ImageView icon,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText
    ) {
        this.root = root;
        this.icon = icon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        // adContainer comes from root.findViewById, so it depends only on the root's own subtree
        // and not on anything bind passes in.
        this.adContainer = root.findViewById(R.id.ad_container);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public AppCompatTextView getPrimaryButton() {
        return firstText;
    }

    @NonNull
    public AppCompatTextView getSecondaryButton() {
        return secondText;
    }

    @NonNull
    public AppCompatTextView getLabelText() {
        return thirdText;
    }

    @NonNull
    public AppCompatTextView getCountText() {
        return fourthText;
    }

    @NonNull
    public ImageView getExtraButton() {
        return icon;
    }

    @NonNull
    public static FrameImageTextsBinding bind(@NonNull View rootView) {
        // The id lines must follow the constructor order, image first and then the four texts;
        // swapping two lines would put the wrong view into a field.
        return new FrameImageTextsBinding(
                (FrameLayout) rootView,
                RequiredViews.find(rootView, R.id.extra_button),
                RequiredViews.find(rootView, R.id.primary_button),
                RequiredViews.find(rootView, R.id.secondary_button),
                RequiredViews.find(rootView, R.id.label_text),
                RequiredViews.find(rootView, R.id.count_text));
    }
}
