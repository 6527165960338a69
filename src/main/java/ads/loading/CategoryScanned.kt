package ads.loading

import app.cache.model.CacheEventKind

/**
 * The end of one category's scan (UiActionHandler kind 8, which ResetScanCoroutine hands to the
 * scan): the category counts as scanned; one with nothing found counts as checked (unless it is the
 * root category without all-files access); with every category scanned the title clears.
 */
class CategoryScanned(private val viewModel: ScanViewModel) : (Any?) -> Any? {

    /** The scan's callback: it ends a category on the scan's thread; the list changes on the main thread. */
    constructor(viewModel: ScanViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : this(viewModel)

    override fun invoke(arg: Any?): Any? {
        val category = arg as CacheEventKind
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            viewModel.categoryScanned(category)
            return Unit
        }
        @Suppress("UNCHECKED_CAST")
        val expanded = viewModel.expandedGroups as MutableSet<Any?>
        expanded.add(category)
        if (if (category == CacheEventKind.ALL) viewModel.includeRoot else true) {
            @Suppress("UNCHECKED_CAST")
            if ((viewModel.selectedItems as Set<Any?>).none { (it as app.cache.model.CacheEvent).kind == category }) {
                @Suppress("UNCHECKED_CAST")
                (viewModel.collapsedGroups as MutableSet<Any?>).add(category)
            }
        }
        if (expanded.size == CacheEventKind.entries.size) {
            viewModel.titleState.value = ""
        }
        viewModel.rebuildItems()
        return Unit
    }
}
