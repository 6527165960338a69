/*
 * Waits until the owner is at least CREATED, then registers a storage permission launcher into
 * helper.launcher if STORAGE is required.
 */
package app.edgetoedge

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withCreated
import calsaRel.StoragePermissionContract

// Registers the storage permission launcher once the owner has reached the CREATED state
suspend fun runPermissionRequest(
    owner: LifecycleOwner,
    permissionsRequired: Array<PermissionHelper.Permission>,
    helper: PermissionHelper,
    activity: ComponentActivity?,
    fragment: Fragment?
) {
    owner.lifecycle.withCreated {
        // Without STORAGE, helper.launcher is left as it was.
        if (permissionsRequired.contains(PermissionHelper.Permission.STORAGE)) {
            val contract = StoragePermissionContract()
            val callback = AttributionData(helper, 0)
            // The activity is preferred; the fragment is used only when activity is null, and with
            // both null the launcher becomes null.
            helper.launcher = if (activity != null) {
                activity.registerForActivityResult(contract, callback)
            } else {
                fragment?.registerForActivityResult(contract, callback)
            }
        }
    }
}
