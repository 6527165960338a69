package logging

import android.util.Log

/** The level from which the app's own log lines are written. */
object LogConfig {
    @JvmField
    var level: Int = Log.INFO

    /** The same level, under the name the reminders' rules read (limits.Limits). */
    val value: Int get() = level
}
