package app.picker

import PhjyOy7HYc.ZRwg00oqSMjpTiq_2
import model.Choice

/**
 * Grid of every [Choice]. A tap on a cell adds the choice to [items] or removes it,
 * and hands the new list to [onToggle].
 */
fun ItemPicker(
    items: List<Choice>,
    onToggle: Function1<List<Choice>, Unit>,
    composer: ZRwg00oqSMjpTiq_2,
    changed: Int
) {
    val restartComposer = composer.QSRlMAQDb(-1781573431)
    // Low bits of [changed] tell whether a parameter is already known to be the same as before
    var dirty = if (changed and 6 == 0) {
        (if (restartComposer.v0VJ4VNlE3vv(items)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 48 == 0) {
        dirty = dirty or (if (restartComposer.v0VJ4VNlE3vv(onToggle)) 32 else 16)
    }
    if (dirty and 19 == 18 && restartComposer.ADPZMsL1yqnQfSJzut()) {
        restartComposer.LdSte23cUyIKH()
    } else {
        val choices = Choice.values()
        val cells = LFmKbAZ7.AWoM_2(0)
        val spacing = 12f
        val verticalArrangement = compose.rowcolumn.L_2.kdA1R(spacing)
        val horizontalArrangement = compose.rowcolumn.L_2.kdA1R(spacing)
        val modifier = androidx.compose.foundation.layout.L_2.L(16)
        val invalid = (dirty and 112 == 32) or
            (restartComposer.v0VJ4VNlE3vv(choices) or restartComposer.v0VJ4VNlE3vv(items))
        var content = restartComposer.sWcvlVj0kSmfv()
        if (invalid || content === ZRwg00oqSMjpTiq_2.L_2.L) {
            content = PickerGridContent(choices, items, onToggle, 1)
            restartComposer.vZlouKt(content)
        }
        @Suppress("UNCHECKED_CAST")
        LFmKbAZ7.QSRlMAQDb_2.L(
            cells,
            modifier,
            null,
            null,
            false,
            verticalArrangement,
            horizontalArrangement,
            null,
            false,
            content as Function1<Any?, Unit>,
            restartComposer,
            1769520
        )
    }
    val scope = restartComposer.Q6itOwyojbm0tpDR()
    if (scope != null) {
        scope.Nns = PickerRecompose(items, onToggle, changed, 1)
    }
}
