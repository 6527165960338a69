package permission

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import com.priratec.recovery.valuesper.ui.notifyPerm.NotifyPermGuide
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Notifications before Android 13, where they are no runtime permission: the app's notification
 * settings page with the guide over it ([NotifyPermGuide]: how to switch them on), then whether
 * notifications are enabled. Built with its activity before the activity starts, so that its
 * launcher is registered in time.
 */
class LegacyPermissionRequester(activity: ComponentActivity) : PermissionRequester {

    private var pending: CancellableContinuation<Boolean>? = null

    private val launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val continuation = pending
        pending = null
        if (continuation != null && continuation.isActive) {
            continuation.resume(NotificationManagerCompat.from(activity).areNotificationsEnabled())
        }
    }

    override suspend fun request(activity: Activity): Boolean {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) return true
        return suspendCancellableCoroutine { continuation ->
            pending = continuation
            launcher.launch(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            )
            activity.startActivity(Intent(activity, NotifyPermGuide::class.java))
        }
    }
}
