package app.home

import app.config.PeriodicDispatcher
import app.connectivity.DispatchReason

/** Kind 7: the device's network became usable; the cloud-config trigger refreshes now. */
class NetworkUpdateTask(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> (target as PeriodicDispatcher).dispatchNow(DispatchReason.NETWORK_AVAILABLE)
        }
    }
}
