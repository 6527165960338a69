package recovery

import android.view.View
import app.attest.AttestationHelper
import app.home.LanguageMode
import com.priratec.recovery.valuesper.ui.home.HomeActivity

/**
 * Home's media cards, chosen by [kind]: 0 the videos, 1 the audio files. Each asks for storage if
 * needed, then opens the recovery of its type.
 */
class RecoveryClickListener(private val activity: HomeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.logger.logEvent(AttestationHelper.decode(""), null)
        when (kind) {
            0 -> activity.requestEntry(LanguageMode.VIDEO)
            else -> activity.requestEntry(LanguageMode.AUDIO)
        }
    }
}
