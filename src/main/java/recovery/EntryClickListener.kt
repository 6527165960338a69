package recovery

import android.view.View
import app.attest.AttestationHelper
import app.home.LanguageMode
import com.priratec.recovery.valuesper.ui.home.HomeActivity

/**
 * Home's entries, chosen by [kind]: 0 the documents card, 1 the scan of the home screen itself
 * (the default type, photos). Each asks for storage if needed, then opens the recovery of its type.
 */
class EntryClickListener(private val activity: HomeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.logger.logEvent(AttestationHelper.decode(""), null)
        when (kind) {
            0 -> activity.requestEntry(LanguageMode.DOCUMENT)
            else -> activity.requestEntry(LanguageMode.DEFAULT)
        }
    }
}
