/*
 * Handles the click on the backup folder's messages group (kind 2) of a MainFragment: it logs the
 * event, then opens the destination o0 when storage permissions are held, and otherwise asks for
 * them. Any other kind throws IllegalArgumentException.
 */
package app.folders

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.attest.AttestationHelper
import app.detail.MainFragment
import app.detail.PermissionRequestAction
import app.permission.PermissionDialogFragment
import app.state.AppStateHolder
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** app.callbacks.ClickDispatcher3's folder case. */
class ClickDispatcher3(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The backup folder's messages group: with storage access, the message backup;
            // without, a request (once through the prompt flag) or the permission dialog.
            2 -> {
                val fragment = target as MainFragment
                fragment.navigator.logEvent(AttestationHelper.decode(""), null)
                if (!PermissionDialogFragment.hasPermissions(fragment.requireContext())) {
                    val preferences = fragment.preferences
                    // The flag lets the request run once: it is cleared before the launch, so
                    // later clicks without permission get the permission dialog instead.
                    if (preferences.isFlagTen) {
                        preferences.resetFlagTen()
                        fragment.lifecycleScope.launch(
                            block = PermissionRequestAction(fragment, null) as suspend CoroutineScope.() -> Unit
                        )
                    } else {
                        PermissionDialogFragment(null).show(fragment.childFragmentManager, AttestationHelper.decode(""))
                    }
                    // Returning here keeps the navigation below from running while permission is
                    // missing.
                    return
                }
                AppStateHolder.of(fragment).navigate(R.id.o0)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
