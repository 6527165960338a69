package app.reporting

import android.util.Log

/** Writes a throwable that the crash shield caught to the log. */
object AppLogger {
    private const val TAG = "CrashShield"

    @JvmStatic
    fun log(throwable: Throwable?) {
        if (throwable != null) Log.w(TAG, throwable)
    }
}
