/*
 * Opens a private SharedPreferences file by name. It also supplies the key under which the last
 * dispatch time is stored.
 */
package app.config

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.attest.CommonText

class PrefsStore(
    application: Application,
    name: String
) {
    @Suppress("DEPRECATION")
    companion object {
        @Deprecated("")
        @JvmField
        var lastDispatchTimeKey: String = "last_periodic_dispatch_time"

        /**
         * When the companion loads, this replaces the literal, so readers get CommonText.decode's
         * result.
         */
        init {
            lastDispatchTimeKey = CommonText.decode("")
        }
    }

    val preferences: SharedPreferences = application.getSharedPreferences(name, Context.MODE_PRIVATE)
}
