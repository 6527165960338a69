package contract

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Intents to the system settings pages of this app. */
class SettingsIntents {
    companion object {
        /** The settings page [action] for this app's package. */
        @JvmStatic
        fun createSettingsIntent(context: Context, action: String): Intent =
            Intent(action).setData(Uri.fromParts("package", context.packageName, null))
    }
}
