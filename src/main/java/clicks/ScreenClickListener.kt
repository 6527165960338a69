package clicks

import android.view.View
import app.attest.AttestationHelper
import app.home.LanguageMode
import com.priratec.recovery.valuesper.ui.home.HomeActivity

/**
 * Home's clicks of the decompiled app.callbacks.ClickHandler2, chosen by [kind]:
 * 4, home's restored-files card, opens the restored folder.
 */
class ScreenClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            4 -> (target as HomeActivity).run {
                tracker().logEvent(AttestationHelper.decode(""), null)
                openEntry(LanguageMode.DEFAULT_ENTRY)
            }
        }
    }
}
