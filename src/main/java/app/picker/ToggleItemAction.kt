package app.picker

import model.SelectionItem

/**
 * Copies [list], removes [item] from the copy when [check] is set and adds it otherwise,
 * then passes the copy to [onSelectionChanged].
 */
class ToggleItemAction(
    val list: List<SelectionItem>,
    val check: Boolean,
    val item: SelectionItem,
    val onSelectionChanged: (List<SelectionItem>) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        val mutable = ArrayList(list)
        if (check) mutable.remove(item) else mutable.add(item)
        onSelectionChanged(mutable)
    }
}
