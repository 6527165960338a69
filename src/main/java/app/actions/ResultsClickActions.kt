package app.actions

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

/** The search panel's clear button (kind 6): a filled search is cleared, an empty one closes the search. */
class ClickActions(private val host: ResultsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val binding = host.binding
        if (binding.searchBar.searchInput.text.isNotEmpty()) {
            binding.searchBar.searchInput.setText("")
            return
        }
        binding.searchBar.hintView.visibility = View.GONE
        binding.resultsView.visibility = View.VISIBLE
        binding.emptyView.visibility = if (host.items.isEmpty()) View.VISIBLE else View.GONE
    }
}

/** The search bar's clear icon (kind 9): empties the search. */
class ViewClickActions(private val host: ResultsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        host.binding.searchBarBinding.searchInput.text = ""
    }
}

/** The screen's native ad (kind 3), or none. */
class ValueActions(private val host: ResultsFragment, private val kind: Int) : (DialogResult?) -> Unit {
    override fun invoke(result: DialogResult?) {
        val container = host.binding.container
        if (result != null) {
            LayoutHelper.bindLayout(result, host.viewLifecycleOwner, container, LayoutHelper.itemLayout,
                object : DismissCallback<DialogResult> {})
        } else {
            LayoutHelper.hide(container)
        }
    }
}
