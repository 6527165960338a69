/*
 * Keeps two text views together in one object, stored by the constructor as public final fields,
 * with no root view held.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.priratec.recovery.valuesper.R;
import android.view.View;

public final class TwoTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final AppCompatTextView firstText;
    @NonNull public final AppCompatTextView secondText;

    public TwoTextBinding(@NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return firstText;
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        return new TwoTextBinding(
                RequiredViews.find(rootView, R.id.first_text),
                RequiredViews.find(rootView, R.id.second_text));
    }
}
