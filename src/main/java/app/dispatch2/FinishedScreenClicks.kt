package app.dispatch2

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.attest.AttestationHelper
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.backup.BackupFolderActivity
import com.priratec.recovery.valuesper.ui.restored.RestoredFolderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The buttons of the finished screen (SplashFragment). The same code is in the merged click
 * handlers of app.callbacks (ClickHandler2 kind 2, ClickActionHandler kind 2, ClickDispatcher2
 * kind 1), which also hold callbacks that call SDK internals.
 */

/** Done: leaves the screen the way the back button does. */
class DoneClickListener(@JvmField val fragment: SplashFragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.tracker().logEvent(AttestationHelper.decode(""), null)
        fragment.proceed()
    }
}

/** Opens the restored folder and closes the recovery screen. */
class RestoredFolderClickListener(@JvmField val fragment: SplashFragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.tracker().logEvent(AttestationHelper.decode(""), null)
        fragment.startActivity(
            Intent(fragment.requireContext(), RestoredFolderActivity::class.java)
                .putExtra(AttestationHelper.decode(""), true)
        )
        fragment.activity?.finish()
    }
}

/** Files the recovered files into the backup folder of their type and opens it there. */
class BackupFolderClickListener(@JvmField val fragment: SplashFragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        val mode = viewModel.scanMode.code
        viewModel.viewModelScope.launch(block = ExportRequestCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
        BackupFolderActivity.start(fragment.requireActivity(), R.id.nt, mode)
        fragment.requireActivity().finish()
    }
}
