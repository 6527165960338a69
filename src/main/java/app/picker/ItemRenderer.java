/*
 * Function2 that composes a list again with the arguments it captured, chosen by kind: kind 0
 * calls FilterChips.FilterChipRow, any other kind SelectionList. The composer comes in as the
 * first argument.
 */
package app.picker;

import sdk.state.Composer;
import sdk.state.StructuralEqualityPolicy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemRenderer implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 content;
    /**
     * Change flags from the earlier call; invoke sets their lowest bit before reuse.
     */
    public final int changedBits;

    public ItemRenderer(List list, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.content = function1;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object p1, Object obj2) {
        int i = kind;
        Composer composer = (Composer) p1;
        ((Integer) obj2).intValue();
        switch (i) {
            default:
                // OR with 1 forces the lowest bit on, e.g. flags 4 become 5, before mix turns them
                // into the flags passed on.
                int mix = StructuralEqualityPolicy.mix(changedBits | 1);
                SelectionListKt.SelectionList(items, content, composer, mix);
                return Unit.INSTANCE;
            case 0:
                int mix2 = StructuralEqualityPolicy.mix(changedBits | 1);
                FilterChips.FilterChipRow(items, content, composer, mix2);
                return Unit.INSTANCE;
        }
    }
}
