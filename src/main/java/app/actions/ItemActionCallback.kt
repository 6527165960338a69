package app.actions

import ads.loading.JunkCleanFragment
import app.cache.model.CacheEvent
import app.cache.model.CacheEventKind

/**
 * The junk list's category check (kind 10): an empty category toggles its own mark; otherwise all
 * its items are unchecked when any is checked, else all are checked.
 */
class ItemActionCallback(private val fragment: JunkCleanFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : (CacheEventKind) -> Unit {
    override fun invoke(category: CacheEventKind) {
        val viewModel = fragment.viewModel
        @Suppress("UNCHECKED_CAST")
        val found = (viewModel.selectedItems as Set<CacheEvent>).filter { it.kind == category }.toSet()
        if (found.isEmpty()) {
            if (!viewModel.collapsedGroups.remove(category)) viewModel.collapsedGroups.add(category)
        } else {
            @Suppress("UNCHECKED_CAST")
            val checked = viewModel.checkedItems as MutableSet<CacheEvent>
            val inGroup = checked.filter { it.kind == category }.toSet()
            if (inGroup.isNotEmpty()) checked.removeAll(inGroup) else checked.addAll(found)
        }
        viewModel.rebuildItems()
    }
}
