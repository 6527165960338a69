/*
 * Composable body of FilterPopup. Each composition reads the popup's selection state and passes
 * it, with a callback remembered for the popup, to FilterChips.FilterChipRow.
 */
package app.picker;

import app.callbacks.DispatchLambda;
import app.popup.PopupContentView;
import sdk.state.Composer;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FilterListContent extends PopupContentView {
    public final FilterPopup picker;

    public FilterListContent(Context context, FilterPopup popup) {
        super(context, popup);
        this.picker = popup;
    }

    @Override
    public final void content(int key1, Composer composer) {
        // Opens a group that the endGroup below closes; leaving it open would unbalance the
        // composer.
        composer.startGroup(-1347749054);
        FilterPopup picker = this.picker;
        List items = (List) picker.selection.getValue();
        boolean pickerChanged = composer.changed(picker);
        Object next = composer.rememberedValue();
        // A new callback is made only on first composition or when the popup changes, so
        // recompositions keep the same one.
        if (pickerChanged || next == Composer.Defaults.EMPTY) {
            next = new DispatchLambda(picker, 6);
            composer.updateRememberedValue(next);
        }
        FilterChips.FilterChipRow(items, (Function1) next, composer, 0);
        composer.endGroup();
    }
}
