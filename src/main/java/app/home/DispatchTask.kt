package app.home

import app.attest.AttestationHelper
import com.priratec.recovery.valuesper.ui.home.HomeActivity

/**
 * One of the decompiled no-argument actions, chosen by [kind]: 0, home's native ad has loaded,
 * logs it with the event lines [arg].
 */
class DispatchTask(private val kind: Int, private val target: Any, private val arg: Any?) : () -> Unit, Runnable {
    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as HomeActivity).logger.logEvent(AttestationHelper.decode(""), arg as List<String>?)
            }
        }
    }

    override fun run() = invoke()
}
