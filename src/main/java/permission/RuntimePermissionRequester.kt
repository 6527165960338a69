package permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The notification permission as a runtime permission (Android 13 and later). Built with its
 * activity before the activity starts, so that its request launcher is registered in time.
 */
class RuntimePermissionRequester(activity: ComponentActivity) : PermissionRequester {

    private var pending: CancellableContinuation<Boolean>? = null

    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val continuation = pending
        pending = null
        if (continuation != null && continuation.isActive) continuation.resume(granted)
    }

    override suspend fun request(activity: Activity): Boolean {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) return true
        return suspendCancellableCoroutine { continuation ->
            pending = continuation
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
