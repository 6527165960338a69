package logging

import android.util.Log

/** The level from which the app's own log lines are written. */
object LogConfig {
    @JvmStatic
    var level: Int = Log.INFO
}
