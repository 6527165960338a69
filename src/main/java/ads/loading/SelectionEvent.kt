/*
 * Describes three kinds of event, each tagged with its CacheEventKind source: a selection of a
 * CacheEvent with a replace flag, a load result with a timestamp, page, count and status flags,
 * and a clear. Because the class is sealed, a when over it can cover every case.
 */
package ads.loading

import app.cache.model.CacheEvent as SelectedItem
import app.cache.model.CacheEventKind as SelectionStore

sealed class SelectionEvent {
    data class Selected(
        val source: SelectionStore,
        val target: SelectedItem,
        val replace: Boolean,
    ) : SelectionEvent()

    data class Loaded(
        val source: SelectionStore,
        val timestamp: Long,
        val fromCache: Boolean,
        val hasError: Boolean,
        val page: Int,
        val count: Int,
        val complete: Boolean,
    ) : SelectionEvent()

    data class Cleared(val source: SelectionStore) : SelectionEvent()
}
