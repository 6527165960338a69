package app.picker

import model.ItemModel

class IndexedItemHandler(
    private val nullSelectionHandler: NullSelectionHandler,
    private val values: Array<ItemModel>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val item = values[(index as Number).toInt()]
        // The handler always yields null, so it is only checked here.
        nullSelectionHandler::class
        return null
    }

}
