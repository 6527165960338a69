package app.events

import ads2.AdHandlerBase
import ads2.AdRewardResult
import ads2.BannerAdBase
import ads2.NativeAdHandlerBase
import android.util.Log
import app.core2.FontCacheKey
import app.core2.KeyValuePair

/**
 * What an ad load reports back to whoever asked for it. The ad session calls these as its ad
 * goes through its life (the names are the code's own): [onStop] the load started, [onConfigure]
 * the load failed, [onPause] the ad made its impression, [onResume] it was clicked, [onEvent] it
 * could not be shown, [onPrepare] it was closed. [logMessage] tells, once per request, whether the
 * placement got an ad at all. Each format's listener (below) also receives the loaded ad.
 */
abstract class ListenerBase {

    /** Set once the listener has heard that the load started; it hears that only once. */
    @JvmField
    var enabled: Boolean = false

    var stopHandled: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }

    open fun onStop(key: FontCacheKey) {}

    open fun onConfigure(error: KeyValuePair) {}

    open fun onPause(key: FontCacheKey) {}

    open fun onResume(key: FontCacheKey) {}

    open fun onEvent(error: KeyValuePair) {}

    open fun onPrepare(key: FontCacheKey) {}

    open fun logMessage(message: String, success: Boolean) {
        Log.d("AdListener", "$message: ${if (success) "filled" else "no fill"}")
    }
}

/** A listener that hears nothing more than the lifecycle (the ad session's own bridge). */
abstract class EmptyListener : ListenerBase()

/** A listener that also hears when its shown ad could not be shown. */
abstract class EventListener2 : ListenerBase()

/** Receives a loaded full-screen (interstitial) ad. */
abstract class ActionDispatcher : EventListener2() {
    abstract fun dispatchAction(action: AdHandlerBase)
}

/** Receives a loaded native ad. */
abstract class SecondaryListener : EventListener2() {
    abstract fun dispatchSecondary(handler: NativeAdHandlerBase)
}

/** Receives a loaded banner; the code names it BannerAdListener, BannerEventListener and BannerListener. */
abstract class BannerAdListener : EventListener2() {
    abstract fun dispatchBanner(banner: BannerAdBase)
}

abstract class BannerEventListener : BannerAdListener()

abstract class BannerListener : BannerEventListener()

/** Receives a loaded app-open ad. */
abstract class ActionListener : EventListener2() {
    abstract fun dispatchReward(result: AdRewardResult)
}

/** Runs once its ad has loaded. */
abstract class ExecutableListener : EventListener2() {
    abstract fun execute()
}
