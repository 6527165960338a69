/*
 * Lazy-list content block shared by two lists, chosen by kind. Kind 0 adds filter option rows for
 * FilterChips; any other kind adds item model rows for SelectionList. Each branch adds one row per
 * array element, pairing a key lookup built from the array with a row renderer that gets the
 * array, the selected items and the callback.
 */
package app.picker;

import lazylist.ItemListScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PickerContentFunction implements Function1 {
    public final int kind;
    /**
     * Must really be an ItemModel[] or a FilterOption[] matching kind; the cast in invoke throws
     * ClassCastException otherwise.
     */
    public final Enum[] enumValues;
    /**
     * Passed unchanged to every row renderer, which receives it alongside the array.
     */
    public final List items;
    public final Function1 callback;

    public PickerContentFunction(Enum[] enumValues, List items, Function1 function1, int i) {
        this.kind = i;
        this.enumValues = enumValues;
        this.items = items;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        // The argument is the scope the rows are added to; any other type fails this cast.
        ItemListScope LazyColumn = (ItemListScope) obj;
        switch (i) {
            default:
                SelectionListKt.NullLambda nullLambda = SelectionListKt.NullLambda.INSTANCE;
                catalog.ItemModel[] models = (catalog.ItemModel[]) enumValues;
                int length = models.length;
                SelectionListKt.IndexedItemLookup indexedItemLookup = new SelectionListKt.IndexedItemLookup(nullLambda, models);
                SelectionListKt.ItemRowContent itemRowContent = new SelectionListKt.ItemRowContent(models, items, callback);
                // Row count equals the array length, so an empty array adds no rows; the renderer
                // is wrapped in a TrackedLambda with the same key in both branches.
                LazyColumn.items(length, indexedItemLookup, new lambdas.TrackedLambda(407562193, true, itemRowContent));
                return Unit.INSTANCE;
            case 0:
                FilterChips.NullLambda nullLambda2 = FilterChips.NullLambda.INSTANCE;
                filters.FilterOption[] filterOptions = (filters.FilterOption[]) enumValues;
                int length2 = filterOptions.length;
                FilterChips.ItemLookupLambda itemLookupLambda = new FilterChips.ItemLookupLambda(nullLambda2, filterOptions);
                FilterChips.ChipRowContent chipRowContent = new FilterChips.ChipRowContent(filterOptions, items, callback);
                LazyColumn.items(length2, itemLookupLambda, new lambdas.TrackedLambda(407562193, true, chipRowContent));
                return Unit.INSTANCE;
        }
    }
}
