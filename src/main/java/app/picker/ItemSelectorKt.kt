/*
 * Lays out every SelectionItem value through LFmKbAZ7.QSRlMAQDb_2.L, using 16f padding and 12f
 * spacing in both directions, with an ItemGridContent built from the values, list and callback as
 * its content. The layout call is skipped when the changed flags allow it. Afterwards an
 * ItemSelectorRestart holding the same arguments is set on the scope that Q6itOwyojbm0tpDR
 * returns, if there is one.
 */
package app.picker

import PhjyOy7HYc.KsGA4EKD1Tpn_2
import PhjyOy7HYc.ZRwg00oqSMjpTiq_2
import PhjyOy7HYc.kOJ_2
import model.SelectionItem

/**
 * Lays out every [SelectionItem] value as a row; tapping a row adds the item to or
 * removes it from a copy of [list] and passes that copy to [onSelectionChanged].
 */
fun ItemSelector(
    list: List<SelectionItem>,
    onSelectionChanged: (List<SelectionItem>) -> Unit,
    composer: ZRwg00oqSMjpTiq_2,
    changed: Int
) {
    val restartComposer: kOJ_2 = composer.QSRlMAQDb(192454275)
    // Bit 4 or 2 records the list check and bit 32 or 16 the callback check. With changed = 0 and
    // both checks false, dirty is 2 or 16 = 18, and 18 and 0x13 = 18 permits the skip.
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.v0VJ4VNlE3vv(list)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.v0VJ4VNlE3vv(onSelectionChanged)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && restartComposer.ADPZMsL1yqnQfSJzut()) {
        restartComposer.LdSte23cUyIKH()
    } else {
        val items = SelectionItem.values()
        val columns = LFmKbAZ7.AWoM_2(0)
        val spacing = 12f
        val verticalSpacing = compose.rowcolumn.L_2.kdA1R(spacing)
        val horizontalSpacing = compose.rowcolumn.L_2.kdA1R(spacing)
        val padding = androidx.compose.foundation.layout.L_2.L(16f)
        // (dirty and 0x70) == 32 holds when the callback bits are exactly 32, so a callback check
        // that returned true rebuilds the content, as does a check on items or list that returns
        // true.
        val invalid = ((dirty and 0x70) == 32) or
            (restartComposer.v0VJ4VNlE3vv(items) or restartComposer.v0VJ4VNlE3vv(list))
        var content = restartComposer.sWcvlVj0kSmfv()
        if (invalid || content === ZRwg00oqSMjpTiq_2.L_2.L) {
            content = ItemGridContent(items, list, onSelectionChanged, 0)
            restartComposer.vZlouKt(content)
        }
        @Suppress("UNCHECKED_CAST")
        LFmKbAZ7.QSRlMAQDb_2.L(
            columns,
            padding,
            null,
            null,
            false,
            verticalSpacing,
            horizontalSpacing,
            null,
            false,
            content as Function1<Any?, Unit>,
            restartComposer,
            1769520
        )
    }
    // This runs on both paths, and the restart object is given the original changed value, not
    // dirty.
    val scope: KsGA4EKD1Tpn_2? = restartComposer.Q6itOwyojbm0tpDR()
    if (scope != null) {
        scope.Nns = ItemSelectorRestart(list, onSelectionChanged, changed, 0)
    }
}
