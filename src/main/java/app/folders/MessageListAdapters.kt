package app.folders

import app.permission.ItemSelectionAdapter
import share.model.ShareContent

/*
 * The message list (app.permission.ItemSelectionAdapter) under the parameter names the folder
 * screens build it with. The row's click, first icon, selection mark and second icon are the
 * adapter's onItemClick, onItemLongClick, onItemToggle and onItemDelete.
 */

/**
 * The backup list of app.preview.ResultsFragment: [onBlockShow] and [onBlockHide] are the row's
 * first icon and selection mark; [onEvent] hears each list the adapter shows.
 */
class BackupListAdapter(
    hideSubtitle: Boolean,
    selectable: Boolean,
    private val onEvent: ((List<ShareContent>) -> Unit)? = null,
    onBlockShow: ((ShareContent) -> Unit)? = null,
    onBlockHide: ((ShareContent) -> Unit)? = null,
) : ItemSelectionAdapter(hideSubtitle, selectable, null, onBlockShow, onBlockHide, null) {

    override fun onCurrentListChanged(previousList: List<ShareContent>, currentList: List<ShareContent>) {
        onEvent?.invoke(currentList)
    }
}

/**
 * The restored messages of app.recovery.files.ResultsFragment: [allowOpen] shows the recipient
 * line, [allowSelect] the selection mark; [onItemClicked] is the row, [onItemSelected] the
 * selection mark, [onOpenSwipeableItem] the row's first icon.
 */
class RestoredListAdapter(
    allowOpen: Boolean,
    allowSelect: Boolean,
    onItemClicked: ((ShareContent) -> Unit)? = null,
    onItemSelected: ((ShareContent) -> Unit)? = null,
    onOpenSwipeableItem: ((ShareContent) -> Unit)? = null,
) : ItemSelectionAdapter(!allowOpen, allowSelect, onItemClicked, onOpenSwipeableItem, onItemSelected, null)
