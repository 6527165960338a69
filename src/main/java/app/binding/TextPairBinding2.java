/*
 * Holds two text views with the first as the root. getPrimary returns that same first view and
 * getSecondary the second; with no bind method, the caller supplies both.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextPairBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public TextPairBinding2(
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText
    ) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return firstText;
    }

    @NonNull
    public AppCompatTextView getPrimary() {
        return firstText;
    }

    @NonNull
    public AppCompatTextView getSecondary() {
        return secondText;
    }
}
