package clicks

import android.view.View
import app.attest.AttestationHelper
import com.priratec.recovery.valuesper.ui.home.HomeActivity
import com.priratec.recovery.valuesper.ui.home.ScanProgressFragment

/**
 * Home's clicks of the decompiled app.callbacks.ClickDispatcher, chosen by [kind]:
 * 7, home's back button, shows the exit dialog.
 */
class ActivityClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            7 -> (target as HomeActivity).run {
                tracker.logEvent(AttestationHelper.decode(""), null)
                ScanProgressFragment().show(getHostFragmentManager(), AttestationHelper.decode(""))
            }
        }
    }
}
