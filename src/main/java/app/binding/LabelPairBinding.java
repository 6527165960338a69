/*
 * Holds two text views as a primary and secondary pair. The constructor stores each one once, and
 * both stay fixed.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class LabelPairBinding implements mhuRf5M7lS7yV7.L_2 {
    @NonNull public final AppCompatTextView primaryText;
    @NonNull public final AppCompatTextView secondaryText;

    public LabelPairBinding(@NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
