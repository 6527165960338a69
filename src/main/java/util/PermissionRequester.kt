package util

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import calsaRel.StoragePermissionContract
import kotlinx.coroutines.CompletableDeferred

/**
 * Asks for the storage access a backup category needs ([Permission.STORAGE]: all-files access from
 * Android 11, StoragePermissionContract), for the [fragment] it is made for (so, before that
 * fragment is created: it registers the request there). [request] answers at once when the access
 * is there, else after the settings page it opens was left.
 */
class PermissionRequester(
    private val permissions: Array<Permission>,
    private val fragment: Fragment,
) {
    enum class Permission { STORAGE }

    private var pending: CompletableDeferred<Boolean>? = null

    @Suppress("UNCHECKED_CAST")
    private val launcher: ActivityResultLauncher<Any?> =
        fragment.registerForActivityResult(StoragePermissionContract() as androidx.activity.result.contract.ActivityResultContract<Any?, Any?>) { result ->
            pending?.complete(result == true)
        } as ActivityResultLauncher<Any?>

    fun isGranted(context: Context): Boolean = StoragePermissionContract.hasStoragePermission(context)

    suspend fun request(context: Context): Boolean {
        if (isGranted(context)) return true
        val answer = CompletableDeferred<Boolean>()
        pending = answer
        launcher.launch(true)
        return answer.await()
    }
}
