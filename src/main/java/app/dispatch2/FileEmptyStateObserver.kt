package app.dispatch2

import android.view.View
import app.lifecycle.ADPZMsL1yqnQfSJzut
import app.ads.AdLayoutBinder
import app.binding.TitleBinding
import app.cache.CacheEventKind
import ads.loading.JunkCleanFragment
import app.filesharing.MediaGroup
import app.photos.PhotoGroup
import app.preview.PreviewFragment
import app.recovery.files.ResultsFragment
import app.recovery.list.SelectablePhotoAdapter
import app.recovery.select.PhotoSelectFragment
import app.braleria.ui.RecoveryFragment
import app.text.TextUtil
import sdk.config.DialogResult
import share.model.ShareContent

/**
 * Callback shared by several screens; [kind] selects the handling applied to [target].
 */
class FileEmptyStateObserver(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?>, androidx.lifecycle.Observer<Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            // Shows the total item count of all groups, hidden when zero
            0 -> {
                val lists = p as List<MediaGroup>?
                val total = lists?.sumOf { it.items?.size ?: 0 } ?: 0
                (target as TitleBinding).tvHeader.visibility =
                    if (total <= 0) View.GONE else View.VISIBLE
                target.tvHeader.text = total.toString()
            }
            // Rebinds every row of the adapter with a change payload
            1 -> {
                val selected = p as List<*>
                (target as SelectablePhotoAdapter).notifyItemRangeChanged(
                    0, target.rows.itemCount(), TextUtil.decode("")
                )
            }
            // Starts the item's intent; failures are ignored
            2 -> {
                val shareContent = p as ShareContent
                val viewModel = (target as ResultsFragment).viewModel
                runCatching {
                    viewModel.context.startActivity(shareContent.intent())
                }
            }
            // Toggles selection of a whole group and refreshes the grid
            3 -> {
                val group = p as PhotoGroup
                val fragment = target as PhotoSelectFragment
                val selected = fragment.selectedItems
                if (group.items.all { it in selected }) {
                    selected.removeAll(group.items.toList())
                } else {
                    selected.addAll(group.items)
                }
                val adapter = fragment.adapter
                adapter.items = selected.toList()
                adapter.notifyDataSetChanged()
                fragment.updateSelectionText()
            }
            // Binds or hides the ad container, then resets the result state
            4 -> {
                val pair = p as Pair<*, *>
                val showDialog = pair.first as Boolean
                val dialogContent = pair.second as DialogResult?
                if (!showDialog) return Unit
                val fragment = target as RecoveryFragment
                if (dialogContent != null) {
                    AdLayoutBinder.bindLayout(
                        dialogContent,
                        fragment,
                        fragment.binding.adContainer,
                        AdLayoutBinder.defaultLayout,
                        RecoveryFragment.AdBindCallback(fragment),
                    )
                } else {
                    fragment.binding.adContainer.visibility = View.GONE
                }
                fragment.viewModel.resultState.ADPZMsL1yqnQfSJzut(Pair(false, null))
            }
            // Toggles a checked item and rebuilds the list
            5 -> {
                val item = p as CacheEventKind
                val fragment = target as JunkCleanFragment
                val viewModel = fragment.viewModel
                if (viewModel.checkedItems.contains(item)) {
                    viewModel.checkedItems.remove(item)
                } else {
                    viewModel.checkedItems.add(item)
                }
                viewModel.rebuildItems()
            }
            // Hands the item to the preview screen's view model
            else -> {
                val shareContent = p as ShareContent
                val fragment = target as PreviewFragment
                fragment.viewModel.emitOpenInViewer(shareContent)
            }
        }
        return Unit
    }

    /** As an observer of a LiveData: the value goes to [invoke]. */
    override fun onChanged(value: Any?) {
        invoke(value)
    }
}
