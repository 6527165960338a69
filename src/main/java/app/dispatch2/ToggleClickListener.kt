package app.dispatch2

import android.view.View
import android.widget.ImageView
import app.filesharing.LanguageItem
import app.filesharing.MediaGroup
import app.recovery.list.SelectablePhotoAdapter

/**
 * The check mark of a result row: toggles the row's file in the adapter's selection (kind 1 for a
 * photo or video tile, kind 2 for an audio or document card).
 */
class ToggleClickListener(
    @JvmField val adapter: SelectablePhotoAdapter,
    @JvmField val group: MediaGroup,
    @JvmField val item: LanguageItem,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onImageClicked(view as ImageView, group, item)
    }
}
