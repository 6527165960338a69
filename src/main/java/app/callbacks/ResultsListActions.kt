package app.callbacks

import android.app.Activity
import android.view.View
import androidx.lifecycle.viewModelScope
import app.attest.AttestationHelper
import app.callbacks.OptionsDialogFragment
import app.recovery.files.DismissWithToastListener
import app.recovery.files.ReloadJob
import app.recovery.files.ResultsFragment
import calsaRel.LayoutHelper
import kotlinx.coroutines.launch
import sdk.config.DialogResult
import sdk.config.DismissCallback
import share.model.ShareContent

/* A handler of the restored-messages list (app.recovery.files.ResultsFragment); see app/recovery/files/ResultsActions.kt. */

class SelectionActions(private val host: ResultsFragment, private val kind: Int) : (ShareContent) -> Unit {
    override fun invoke(item: ShareContent) = host.viewModel.onShareSelected(item)
}

/** The picked message (kind 4): shares it; none picked shows the list again. */
class ItemActions(private val host: ResultsFragment, private val kind: Int) : (ShareContent?) -> Unit {
    override fun invoke(item: ShareContent?) {
        if (item != null) {
            host.viewModel.handleShare(item)
        } else if (host.viewModel.isLoading.value != true) {
            host.showItems(host.viewModel.items.value.orEmpty())
        }
    }
}

/** The search state (kind 2): while searching, the search bar shows instead of the title row. */
class StateActions(private val host: ResultsFragment, private val kind: Int) : (Boolean?) -> Unit {
    override fun invoke(searching: Boolean?) {
        host.binding.searchBar.rootLayout.visibility = if (searching == true) View.VISIBLE else View.GONE
    }
}

/** A back press with nothing to close (kind 3) leaves the screen. */
class EventActions(private val host: ResultsFragment, private val kind: Int) : (Boolean?) -> Unit {
    override fun invoke(exit: Boolean?) {
        if (exit == true) {
            host.viewModel.exitRequested.value = false
            (host.activity as Activity?)?.finish()
        }
    }
}
