package clicks

import android.view.View
import app.attest.AttestationHelper
import app.home.LanguageMode
import com.priratec.recovery.valuesper.ui.home.HomeActivity

/**
 * Home's clicks of the decompiled app.callbacks.ClickDispatcher3, chosen by [kind]:
 * 4, home's photo card, asks for storage if needed, then opens the photo recovery.
 */
class PanelClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            4 -> (target as HomeActivity).run {
                getSecondaryViewModel().logEvent(AttestationHelper.decode(""), null)
                requestEntry(LanguageMode.DEFAULT)
            }
        }
    }
}
