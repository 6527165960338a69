package app.adloader

import android.app.Activity
import calsaRel.LocaleUtil

/** Whether [permission] is not granted (ActivityAdTracker's name for LocaleUtil.isPermissionDenied). */
fun Activity.isPermissionDenied(permission: String): Boolean = LocaleUtil.isPermissionDenied(this, permission)
