package app.session

import android.content.Context
import app.core2.MediaRecord
import com.priratec.recovery.valuesper.R

/**
 * The setting that points the app at its server: the system property [PROPERTY] if set, else the
 * string resource `server_url`. Until the server sends the app its addresses (the ad config's
 * address block, stored as the AddressData row), they are these paths below that base.
 */
object ServerAddress {
    const val PROPERTY = "app.server.url"

    @JvmStatic
    fun base(context: Context): String {
        val url = System.getProperty(PROPERTY)?.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.server_url)
        return if (url.endsWith("/")) url else "$url/"
    }

    /** The addresses below [base], in the AddressData order. */
    @JvmStatic
    fun defaults(base: String): MediaRecord = MediaRecord(
        0L,
        base + "log",
        base + "attribution",
        base + "privacy",
        base + "terms",
        base + "feedback",
        base + "config",
        base + "fcm",
        base + "custom-bidding",
        base + "display-ad",
        base + "win-ad",
        base + "cloud-config",
    )
}
