package attribution

import app.attribution.AttributionData
import app.attribution.AttributionManager
import app.attribution.AttributionPrefs
import app.task2.ReferrerTaskRunner
import com.android.installreferrer.api.InstallReferrerClient

/**
 * The Play install referrer: connects to the store's referrer service; ReferrerTaskRunner stores
 * the referrer and sends the first-open report. Complete once that report went out, or when the
 * phone has no Play Store (ClickHandler reports the install then).
 */
class InstallHandler(store: AttributionPrefs) : AttributionManager(store) {

    override fun isComplete(): Boolean = prefs.isReported() || !ClickHandler.hasPlayStore()

    override fun execute(report: (AttributionData, () -> Unit) -> Unit) {
        val client = InstallReferrerClient.newBuilder(AttributionPrefs.application()).build()
        client.startConnection(ReferrerTaskRunner(client, this, report))
    }
}
