/*
 * Keeps two text views together in one object, stored by the constructor as public final fields,
 * with no root view held.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TwoTextBinding implements mhuRf5M7lS7yV7.L_2 {
    @NonNull public final AppCompatTextView firstText;
    @NonNull public final AppCompatTextView secondText;

    public TwoTextBinding(@NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
