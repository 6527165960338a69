package utils

import android.content.Context
import calsaRel.StoragePermissionContract

/** Whether the app may read the phone's storage (all-files access from Android 11). */
class StorageAccess {
    fun isGranted(context: Context): Boolean = StoragePermissionContract.hasStoragePermission(context)
}
