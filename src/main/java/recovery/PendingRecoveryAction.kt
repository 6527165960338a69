package recovery

import app.home.LanguageMode
import com.priratec.recovery.valuesper.ui.home.HomeActivity

/**
 * What home runs once storage may be read after a reminder asked for a recovery, chosen by
 * [kind]: 0 opens the recovery of the default type.
 */
class PendingRecoveryAction(private val activity: HomeActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> activity.openEntry(LanguageMode.DEFAULT)
        }
    }
}
