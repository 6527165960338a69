package clicks

import android.content.Intent
import android.view.View
import app.attest.AttestationHelper
import com.priratec.recovery.valuesper.ui.home.HomeActivity
import com.priratec.recovery.valuesper.ui.home.RecoveryDialogFragment
import com.priratec.recovery.valuesper.ui.home.ScanProgressFragment
import com.priratec.recovery.valuesper.ui.junk.JunkCleanActivity

/**
 * Home's clicks of the decompiled app.callbacks.ClickHandler4, chosen by [kind]:
 * 3, the exit dialog's exit button, closes it and tells the host;
 * 4, home's junk-clean card, opens junk clean once storage may be read;
 * 5, the permission dialog's cancel button, closes it.
 */
class ButtonClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            3 -> (target as ScanProgressFragment).run {
                dismissAllowingStateLoss()
                (activity as? ScanProgressFragment.Listener)?.onScanFinished()
            }
            4 -> (target as HomeActivity).run {
                eventLog.logEvent(AttestationHelper.decode(""), null)
                ensureStoragePermission(true) { startActivity(Intent(this, JunkCleanActivity::class.java)) }
            }
            5 -> (target as RecoveryDialogFragment).run {
                dismiss()
                viewModel.logEvent(AttestationHelper.decode(""), null)
            }
        }
    }
}
