package app.updaters

import androidx.lifecycle.Observer
import app.dispatch2.RecoverFileFragment
import app.filesharing.MediaGroup
import app.recovery.list.SelectablePhotoAdapter

/** Shows the second tab's groups in its list ([kind] 1), or its empty state. */
class FileListUpdater(
    val kind: Int,
    val adapter: SelectablePhotoAdapter,
    val fragment: RecoverFileFragment,
) : Observer<List<MediaGroup>> {
    override fun onChanged(value: List<MediaGroup>) {
        adapter.setItems(value)
        fragment.showEmpty(value.isEmpty())
    }
}
