package app.home

import app.config.PeriodicDispatcher
import app.connectivity.DispatchReason

/** Kind 2: a screen event for the cloud-config trigger (throttled there). */
class DispatchTask(
    private val kind: Int,
    private val target: Any,
    private val reason: DispatchReason,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (target as PeriodicDispatcher).onScreenEvent(reason)
        }
    }
}
