package app.selection

import CaldeRel.SelectionTracker
import app.filesharing.LanguageItem

/** Tells whether a selected entry is the given found file (kind 1: the same file path). */
class SelectionCapacity(val kind: Int) : SelectionTracker.SelectionPredicate<LanguageItem> {
    override fun matches(item: Any, languageItem: LanguageItem): Boolean =
        item is LanguageItem && item.path == languageItem.path
}
