/*
 * Composable body of OptionPopup. Each pass reads the popup's selection state and passes it, with
 * a callback remembered per popup, to ItemPickerKt.ItemPicker.
 */
package app.picker;

import app.dispatch2.UiActionHandler;
import sdk.state.Composer;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.popup.PopupContentView;

public final class OptionListContent extends PopupContentView {
    public final OptionPopup picker;

    public OptionListContent(Context context, OptionPopup popup) {
        super(context, popup);
        this.picker = popup;
    }

    @Override
    public final void content(int i, Composer composer) {
        // This group key pairs with the endGroup at the end; both must run on every path.
        composer.startGroup(201976972);
        OptionPopup optionPopup = picker;
        List list = (List) optionPopup.selection.getValue();
        boolean changed = composer.changed(optionPopup);
        Object rememberedValue = composer.rememberedValue();
        // Builds the handler on first composition or when a different popup arrives; otherwise the
        // stored handler is reused.
        if (changed || rememberedValue == Composer.Defaults.EMPTY) {
            rememberedValue = new UiActionHandler(optionPopup, 6);
            composer.updateRememberedValue(rememberedValue);
        }
        // The selection read above comes from state, so later writes to it recompose this body.
        ItemPickerKt.ItemPicker(list, (Function1) rememberedValue, composer, 0);
        composer.endGroup();
    }
}
