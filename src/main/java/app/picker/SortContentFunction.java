/*
 * Lazy-list content block for two list types, chosen by kind. Kind 0 adds SelectionItem rows built
 * by ItemSelectorKt; any other kind adds Choice rows built by ItemPickerKt. Each branch adds one
 * row per array element, pairing a key lookup made from the array with a row renderer given the
 * array, the selected items and the callback.
 */
package app.picker;

import lazylist.ItemListScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SortContentFunction implements Function1 {
    public final int kind;
    /**
     * Must be a SelectionItem[] for kind 0 and a Choice[] otherwise; a mismatch fails the cast in
     * invoke.
     */
    public final Enum[] enumValues;
    /**
     * Handed unchanged to every row renderer together with the array.
     */
    public final List items;
    public final Function1 callback;

    public SortContentFunction(Enum[] enumValues, List items, Function1 function1, int i) {
        this.kind = i;
        this.enumValues = enumValues;
        this.items = items;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        // The argument must be the lazy scope the rows are added to.
        ItemListScope LazyColumn = (ItemListScope) obj;
        switch (i) {
            default:
                ItemPickerKt.NoOpAction noOpLambda = ItemPickerKt.NoOpAction.INSTANCE;
                choices.Choice[] enums = (choices.Choice[]) enumValues;
                int length = enums.length;
                ItemPickerKt.IndexedItemLookup indexedItemLookup = new ItemPickerKt.IndexedItemLookup(noOpLambda, enums);
                ItemPickerKt.ItemRowContent itemRowContent = new ItemPickerKt.ItemRowContent(enums, items, callback);
                // Adds exactly as many rows as the array holds, none when it is empty; both
                // branches wrap the renderer with the same TrackedLambda key.
                LazyColumn.items(length, indexedItemLookup, new lambdas.TrackedLambda(407562193, true, itemRowContent));
                return Unit.INSTANCE;
            case 0:
                ItemSelectorKt.NullLambda nullLambda = ItemSelectorKt.NullLambda.INSTANCE;
                sorting.SelectionItem[] selectionItems = (sorting.SelectionItem[]) enumValues;
                int length2 = selectionItems.length;
                ItemSelectorKt.IndexedItemLookup indexedItemLookup2 = new ItemSelectorKt.IndexedItemLookup(nullLambda, selectionItems);
                ItemSelectorKt.ItemRowContent itemRowContent2 = new ItemSelectorKt.ItemRowContent(selectionItems, items, callback);
                LazyColumn.items(length2, indexedItemLookup2, new lambdas.TrackedLambda(407562193, true, itemRowContent2));
                return Unit.INSTANCE;
        }
    }
}
