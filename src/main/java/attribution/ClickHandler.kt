package attribution

import android.content.pm.PackageManager
import app.attribution.AttributionData
import app.attribution.AttributionManager
import app.attribution.AttributionPrefs

/**
 * An install without a store referrer (no Play Store on the phone): the first-open report goes out
 * once, with what the prefs hold. Complete once it went out, or when the Play Store is there
 * (InstallHandler reports the install then).
 */
class ClickHandler(store: AttributionPrefs) : AttributionManager(store) {

    override fun isComplete(): Boolean = prefs.isReported() || hasPlayStore()

    override fun execute(report: (AttributionData, () -> Unit) -> Unit) {
        report(prefs.createPayload()) { onReported() }
    }

    companion object {
        private const val PLAY_STORE = "com.android.vending"

        @JvmStatic
        fun hasPlayStore(): Boolean = try {
            AttributionPrefs.application().packageManager.getPackageInfo(PLAY_STORE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
