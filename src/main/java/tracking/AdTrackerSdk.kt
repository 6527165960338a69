package tracking

import app.attribution.AdTracker

/**
 * An attribution SDK the app starts (AppsFlyer, Adjust): paused and resumed with the app's
 * activities (ActivityLifecycleTracker), its attribution handler run by the TaskScheduler.
 */
interface AdTrackerSdk {
    fun getName(): String

    fun initialize()

    fun onPause()

    fun onResume()

    fun getTracker(): AdTracker?

    fun getSdkClass(): Class<*>? = null

    /** Reports a paid impression ([valueMicros], micros of USD) of [adUnit] from [platform]. */
    fun trackAdRevenue(platform: adsource.AdSourceType, adUnit: app.core2.FontCacheKey, valueMicros: Long) {}

    fun pause() = onPause()

    fun resume() = onResume()

    fun getAdTracker(): AdTracker? = getTracker()
}
