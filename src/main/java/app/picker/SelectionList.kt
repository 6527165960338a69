/*
 * Lists every ItemModel value as a toggleable row, regardless of which are already selected.
 */
package app.picker

import androidx.compose.runtime.Composable
import model.ItemModel

@Composable
fun SelectionList(
    items: List<ItemModel>,
    onSelectionChange: (List<ItemModel>) -> Unit,
) {
    val fullList = ItemModel.values()
    LFmKbAZ7.QSRlMAQDb_2.L(
        LFmKbAZ7.AWoM_2(0),
        androidx.compose.foundation.layout.L_2.L(16),
        null,
        null,
        false,
        compose.rowcolumn.L_2.kdA1R(12f),
        compose.rowcolumn.L_2.kdA1R(12f),
        null,
        false,
    ) {
        // Row count is the full value set, and each row reads the same fullList by index, so
        // indexes always match.
        items(
            fullList.size,
            null,
            null,
            IndexedItemHandler(NullSelectionHandler, fullList),
            SelectionItemContent(fullList, items, onSelectionChange)
        )
    }
}
