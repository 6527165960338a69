/*
 * Checks one runtime permission by name through ContextCompat; only PERMISSION_GRANTED gives true,
 * and a denied permission gives false.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtil {
    /** Whether the app holds the runtime permission. */
    @JvmStatic
    fun check(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
