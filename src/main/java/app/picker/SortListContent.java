/*
 * Composable body of SortPopup. Each pass reads the popup's selection state and hands it, with a
 * callback remembered per popup, to ItemSelectorKt.ItemSelector.
 */
package app.picker;

import app.dispatch2.UiActionHandler;
import app.popup.PopupContentView;
import sdk.state.Composer;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SortListContent extends PopupContentView {
    public final SortPopup picker;

    public SortListContent(Context context, SortPopup popup) {
        super(context, popup);
        this.picker = popup;
    }

    @Override
    public final void content(int i, Composer composer) {
        // Must be matched by the endGroup call below, which every path reaches.
        composer.startGroup(-1565569146);
        SortPopup sortPopup = picker;
        List list = (List) sortPopup.selection.getValue();
        boolean changed = composer.changed(sortPopup);
        Object rememberedValue = composer.rememberedValue();
        // Creates the handler on first composition or for a different popup; otherwise the
        // remembered one is kept.
        if (changed || rememberedValue == Composer.Defaults.EMPTY) {
            rememberedValue = new UiActionHandler(sortPopup, 5);
            composer.updateRememberedValue(rememberedValue);
        }
        // Reading selection from state above means later writes recompose this body.
        ItemSelectorKt.ItemSelector(list, (Function1) rememberedValue, composer, 0);
        composer.endGroup();
    }
}
