/*
 * Holds two text views as a primary and secondary pair. The constructor stores each one once, and
 * both stay fixed.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class LabelPairBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final AppCompatTextView primaryText;
    @NonNull public final AppCompatTextView secondaryText;

    public LabelPairBinding(@NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return primaryText;
    }
}
