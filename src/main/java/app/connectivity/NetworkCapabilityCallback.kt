/*
 * Watches the default network's capabilities and, when it goes from unusable to having both
 * internet and validated capabilities, queues a network update on the dispatcher's IO executor.
 * The usable flag lives in the shared DispatchState and is read and written under its lock, so two
 * racing callbacks see one transition.
 */
package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.config.DispatchState
import app.home.NetworkUpdateTask

class NetworkCapabilityCallback(
    val state: DispatchState,
) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        val internetReachable = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val validated = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val usable = internetReachable && validated
        var becameUsable = false
        // Only a transition to a validated internet connection triggers an update.
        synchronized(state.lock) {
            if (usable && !state.hasUsableNetwork) {
                becameUsable = true
            }
            // The flag is stored on every callback, so losing validation resets it and a later
            // regain queues another update.
            state.hasUsableNetwork = usable
        }
        if (becameUsable) {
            val dispatcher = state.dispatcher
            // The task is submitted after the lock is released.
            dispatcher.ioExecutor.execute(NetworkUpdateTask(dispatcher, 7))
        }
    }
}
