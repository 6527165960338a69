package app.refresh

import android.view.View
import app.detail.RecoverFileListFragment
import app.filesharing.MediaGroup
import app.recovery.list.SelectablePhotoAdapter

/**
 * The backup grid's filtered groups (kind 1, app.edgetoedge.DispatchFunction 1): shown by the
 * adapter; none shows the empty picture instead of the grid.
 */
class ElenxisRefresh(
    private val kind: Int,
    private val adapter: SelectablePhotoAdapter,
    private val fragment: RecoverFileListFragment,
) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val items = (value as List<MediaGroup>?).orEmpty()
        adapter.setItems(items)
        val empty = items.isEmpty()
        fragment.binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        fragment.binding.listView.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
