package app.options

import ads.loading.JunkCleanFragment
import app.cache.model.CacheEventKind

/** The junk list's category row (kind 5): shows or hides the category's items. */
class OptionsCallback(private val fragment: JunkCleanFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : (CacheEventKind) -> Unit {
    override fun invoke(category: CacheEventKind) {
        val viewModel = fragment.viewModel
        if (!viewModel.pinnedGroups.remove(category)) viewModel.pinnedGroups.add(category)
        viewModel.rebuildItems()
    }
}
