package app.text

import android.os.Bundle

/** Builds the parameters of an event. */
object MessageFormatter {
    /** A bundle holding one string parameter. */
    @JvmStatic
    fun bundleOf(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }
}
