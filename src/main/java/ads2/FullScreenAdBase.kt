package ads2

import android.app.Activity
import app.core2.FontCacheKey
import app.core2.ToggleState
import app.events.ListenerBase

/**
 * A full-screen ad session: loads when started, shows once over an activity. Networks name the
 * show step [show] or [showAd] and keep the loaded ad in their own fields ([getAd]).
 */
abstract class FullScreenAdBase(request: FontCacheKey, callback: ListenerBase?) :
    AdSession(request, callback), PipelineStep {

    /** Set once the ad has been asked to show: a full-screen ad shows once. */
    var shownOnce: Boolean = false

    override suspend fun start(): ToggleState = loadSession()

    /** The same load under the name the bidding cache uses. */
    suspend fun present(): ToggleState = start()

    /** Loaded, still valid and not shown yet. */
    open val isReady: Boolean
        get() = loadedAt != 0L && isValid && !shownOnce

    open fun show(activity: Activity) {
        shownOnce = true
        showAd(activity)
    }

    open fun showAd(activity: Activity) {
        notifyLoadFailed(app.core2.KeyValuePair("-1", "no ad to show"))
    }
}
