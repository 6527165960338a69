package app.panel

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

/** The picked message's delete action (kind 3): asks in the options dialog, then deletes it. */
class PanelClickActions(private val host: ResultsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val item = host.viewModel.pendingShare.get() ?: return
        val dialog = OptionsDialogFragment()
        dialog.listener = DismissWithToastListener(host, item)
        dialog.show(host.childFragmentManager, AttestationHelper.decode(""))
    }
}
