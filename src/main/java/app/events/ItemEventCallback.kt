package app.events

import ads.loading.JunkCleanFragment
import app.cache.model.CacheEvent

/** The junk list's item check (kind 6): checks or unchecks one piece of junk. */
class ItemEventCallback(private val fragment: JunkCleanFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : (CacheEvent) -> Unit {
    override fun invoke(item: CacheEvent) {
        val viewModel = fragment.viewModel
        if (!viewModel.checkedItems.remove(item)) viewModel.checkedItems.add(item)
        viewModel.rebuildItems()
    }
}
