package app.attribution

/**
 * Adjust's attribution handler, which AdjustRevenueTracker builds over the attribution store and
 * hands out. The app makes no Adjust start call and keeps no Adjust attribution (unlike
 * AppsFlyer's conversion listener), so it has nothing to report and counts as complete.
 */
class AdjustTracker(@JvmField val attributionPrefs: AttributionPrefs) : AdTracker {
    override fun isComplete(): Boolean = true

    override fun execute(report: (AttributionData, () -> Unit) -> Unit) {}
}
