package app.cloudconfig

import app.connectivity.DispatchReason

/** What the cloud-config trigger calls when it is time to refresh the remote config. */
interface CloudConfigListener {
    fun refreshScan(reason: DispatchReason)
}
