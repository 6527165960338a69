package app.dispatch

import app.detail.RecoverFileListFragment
import CaldeRel.SelectionTracker

/** The backup grid's chosen files changed (kind 2): the rows redraw their marks (app.callbacks.DispatchLambda 1). */
class DispatchService(private val fragment: RecoverFileListFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(chosen: Any?) {
        val adapter = fragment.viewModel.selection ?: return
        adapter.notifyItemRangeChanged(0, adapter.rows.itemCount(), SelectionTracker.CHANGE_PAYLOAD)
    }
}
