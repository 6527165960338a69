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

    fun pause() = onPause()

    fun resume() = onResume()

    fun getAdTracker(): AdTracker? = getTracker()
}
