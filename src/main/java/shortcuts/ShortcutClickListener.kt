package shortcuts

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.attest.AttestationHelper
import com.priratec.recovery.valuesper.ui.home.HomeActivity
import kotlinx.coroutines.launch

/**
 * Home's shortcut cards, chosen by [kind]: 2 the contacts card, which opens contact recovery once
 * contacts may be read, else the contacts permission dialog.
 */
class ShortcutClickListener(private val activity: HomeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                activity.logger.logEvent(AttestationHelper.decode(""), null)
                activity.lifecycleScope.launch { activity.openContactRecovery() }
            }
        }
    }
}
