/*
 * Writes the ANR monitor's lines through android.util.Log under one tag: errors and warnings
 * always, info and debug only while enabled is set.
 */
package app.input.pointer

import android.util.Log

/** The ANR monitor's log ([enabled] turns the debug and info lines on). */
object Logger2 {
    private const val TAG = "VerbAnr"

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun error(format: String, vararg args: Any?) {
        Log.e(TAG, format(format, args))
    }

    @JvmStatic
    fun info(format: String, vararg args: Any?) {
        if (enabled) Log.i(TAG, format(format, args))
    }

    @JvmStatic
    fun debug(format: String, vararg args: Any?) {
        if (enabled) Log.d(TAG, format(format, args))
    }

    @JvmStatic
    fun log(message: String) {
        Log.w(TAG, message)
    }

    /**
     * Without arguments the text goes out as it is, so a stray % is harmless; a pattern that fails
     * to format, such as "%d" given a string, is logged unformatted.
     */
    private fun format(format: String, args: Array<out Any?>): String =
        if (args.isEmpty()) format else runCatching { String.format(format, *args) }.getOrDefault(format)
}
