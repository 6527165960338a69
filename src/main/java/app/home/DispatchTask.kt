package app.home

import app.attest.AttestationHelper
import app.config.PeriodicDispatcher
import app.connectivity.DispatchReason
import com.priratec.recovery.valuesper.ui.home.HomeActivity

/**
 * One of the decompiled no-argument actions, chosen by [kind]: 0, home's native ad has loaded,
 * logs it with the event lines [arg]; 2, a screen event [arg] for the cloud-config trigger
 * [target] (throttled there).
 */
class DispatchTask(private val kind: Int, private val target: Any, private val arg: Any?) : () -> Unit, Runnable {
    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as HomeActivity).logger.logEvent(AttestationHelper.decode(""), arg as List<String>?)
            }
            2 -> (target as PeriodicDispatcher).onScreenEvent(arg as DispatchReason)
        }
    }

    override fun run() = invoke()
}
