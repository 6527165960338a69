package app.buttons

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

/** The action button (kind 4): the list and the progress give way to the panel's message, and the panel's retry button takes the focus. */
class ButtonClickActions(private val host: ResultsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        host.binding.resultsList.visibility = View.GONE
        host.binding.emptyState.message.visibility = View.VISIBLE
        host.binding.progress.visibility = View.GONE
        host.binding.emptyState.retryButton.requestFocus()
    }
}
