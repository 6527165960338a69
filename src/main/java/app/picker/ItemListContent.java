/*
 * Composable body of ItemPickerPopup. On each composition it reads the popup's selection state and
 * hands it, with a remembered callback built from the popup, to SelectionList.
 */
package app.picker;

import app.callbacks.DispatchLambda;
import app.popup.PopupContentView;
import sdk.state.Composer;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemListContent extends PopupContentView {
    public final ItemPickerPopup picker;

    public ItemListContent(Context context, ItemPickerPopup popup) {
        super(context, popup);
        this.picker = popup;
    }

    @Override
    public final void content(int key1, Composer composer) {
        // The group opened here must be closed by the endGroup below, or the composer's group
        // nesting breaks.
        composer.startGroup(1505640442);
        ItemPickerPopup picker = this.picker;
        List items = (List) picker.selection.getValue();
        boolean pickerChanged = composer.changed(picker);
        Object next = composer.rememberedValue();
        // The callback is rebuilt only on first composition or when the popup differs, so later
        // passes reuse the same instance.
        if (pickerChanged || next == Composer.Defaults.EMPTY) {
            next = new DispatchLambda(picker, 7);
            composer.updateRememberedValue(next);
        }
        SelectionListKt.SelectionList(items, (Function1) next, composer, 0);
        composer.endGroup();
    }
}
