package permission

import android.app.Activity

/** Asks for the notification permission; answers whether the app may post notifications afterwards. */
interface PermissionRequester {
    suspend fun request(activity: Activity): Boolean
}
