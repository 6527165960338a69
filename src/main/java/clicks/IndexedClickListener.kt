package clicks

import android.view.View
import androidx.lifecycle.lifecycleScope
import AlriTix.GuideFlowCoroutine
import app.attest.AttestationHelper
import com.priratec.recovery.valuesper.ui.guide.GuideActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The guide's click of the decompiled app.callbacks.ClickDispatcher, chosen by [kind]:
 * 8, the guide's skip text, leaves the guide through its flow (the prepared ad, then home).
 */
class IndexedClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            8 -> (target as GuideActivity).run {
                service.logEvent(AttestationHelper.decode(""), null)
                @Suppress("UNCHECKED_CAST")
                lifecycleScope.launch(block = GuideFlowCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
