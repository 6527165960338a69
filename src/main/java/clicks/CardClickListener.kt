package clicks

import android.view.View
import app.attest.AttestationHelper
import android.content.Intent
import com.priratec.recovery.valuesper.ui.shotscreen.ShotScreenActivity
import shot.ShotType
import com.priratec.recovery.valuesper.ui.home.HomeActivity
import com.priratec.recovery.valuesper.ui.home.RecoveryDialogFragment

/**
 * Home's clicks of the decompiled app.callbacks.ClickDispatcher2, chosen by [kind]:
 * 3, home's similar-photos card, opens the screenshot and similar-photo screen once storage may be read;
 * 4, the permission dialog's confirm button, hands its recovery type to the host, then closes.
 */
class CardClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            3 -> (target as HomeActivity).run {
                tracker.logEvent(AttestationHelper.decode(""), null)
                // What app.home.DispatchFunction0 kind 0 runs, once storage may be read
                ensureStoragePermission(false) {
                    startActivity(Intent(this, ShotScreenActivity::class.java).putExtra(AttestationHelper.decode(""), ShotType.HOME))
                }
            }
            4 -> (target as RecoveryDialogFragment).run {
                (activity as? RecoveryDialogFragment.OnRecoveryInfoListener)?.onRecoveryInfoSelected(recoveryInfo)
                (parentFragment as? RecoveryDialogFragment.OnRecoveryInfoListener)?.onRecoveryInfoSelected(recoveryInfo)
                dismiss()
                viewModel.logEvent(AttestationHelper.decode(""), null)
            }
        }
    }
}
