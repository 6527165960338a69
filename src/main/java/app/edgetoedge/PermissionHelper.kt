package app.edgetoedge

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import calsaRel.StoragePermissionContract
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks for the permissions a screen needs. Built with its activity or fragment, it registers its
 * launcher once the owner is created ([runPermissionRequest]); [request] answers at once when the
 * permissions are held, else launches the request and waits for its result.
 */
class PermissionHelper(
    val activity: ComponentActivity? = null,
    val permissions: Array<Permission>,
    val fragment: Fragment? = null,
) {
    /** The permissions a screen can ask for. */
    enum class Permission { STORAGE }

    /** The storage request's launcher ([StoragePermissionContract]: input true asks for this app's own page). */
    var launcher: ActivityResultLauncher<Any?>? = null

    private var pending: CancellableContinuation<Boolean>? = null

    init {
        val owner: LifecycleOwner? = activity ?: fragment
        owner?.lifecycleScope?.launch {
            runPermissionRequest(owner, permissions, this@PermissionHelper, activity, fragment)
        }
    }

    /** Whether every permission asked for is held now. */
    fun isHeld(context: Context): Boolean =
        !permissions.contains(Permission.STORAGE) || StoragePermissionContract.hasStoragePermission(context)

    /** Held already, or asked for now: whether the permissions are held afterwards. */
    suspend fun request(context: Context): Boolean {
        if (isHeld(context)) return true
        val launcher = launcher ?: return false
        return suspendCancellableCoroutine { continuation ->
            pending = continuation
            launcher.launch(true)
        }
    }

    /** The same request under the name the home screen calls it by. */
    suspend fun isGranted(context: Context): Boolean = request(context)

    /** The launcher's result: resumes the waiting [request]. */
    fun onResult(granted: Boolean) {
        val continuation = pending ?: return
        pending = null
        if (continuation.isActive) continuation.resume(granted)
    }
}
