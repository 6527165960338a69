/*
 * Draws the row for one index, with an icon that reflects whether the item is in the current
 * selection and the item's name; toggling reports a new list through onSelectionChange instead of
 * changing the given one.
 */
package app.picker

import LFmKbAZ7.vZlouKt_2
import androidx.compose.foundation.layout.AWoM_2
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import model.ItemModel
import nry2WslSQwcuzVjp.gMAa_2
import qoemI5uuHvKnquN4s.LdSte23cUyIKH_2

class SelectionItemContent(
    private val values: Array<ItemModel>,
    private val items: List<ItemModel>,
    private val onSelectionChange: (List<ItemModel>) -> Unit,
) : gMAa_2 {

    @Composable
    override fun L(itemScope: vZlouKt_2, index: Int): Any {
        // Index must lie within values, or the array lookup throws.
        val item = values[index]
        val selected = items.contains(item)
        Row(
            modifier = qoemI5uuHvKnquN4s.QSRlMAQDb_2.L(AWoM_2.L(39)) {
                // Copy so the caller's list is never mutated.
                val newItems = items.toMutableList()
                if (selected) {
                    // Removes only the first matching entry; duplicates keep the row selected.
                    newItems -= item
                } else {
                    newItems += item
                }
                onSelectionChange(newItems)
            },
        ) {
            // The icon follows selected, so the row changes only once the caller passes back an
            // updated items list.
            LdSte23cUyIKH_2.L(
                sR3EtDt6n51Fo6s.Nns_2.L(
                    if (selected) com.priratec.recovery.valuesper.R.drawable.ic_item_selected
                    else com.priratec.recovery.valuesper.R.drawable.ic_item_unselected
                ),
                AWoM_2.AWoM(34),
                null,
                null,
                0.0f,
                null,
            )
            PrideRen.Nns_2.L(
                item.name,
                null,
                sR3EtDt6n51Fo6s.AWoM_2.L(),
                CN.Nns_2.QSRlMAQDb(16),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
            )
        }
        return Unit
    }
}
