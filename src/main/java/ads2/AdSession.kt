package ads2

import adsource.AdSourceType
import ads.revenue.AdRevenueTracker2
import ads.revenue.AdShowCounter
import app.ads.StorageAccessFlow
import app.analytics.EventLogger
import app.analytics3.AttributionSource
import app.analytics3.AttributionType
import app.analytics3.LogRecord
import app.analytics3.SizedEntry
import app.core2.AdEventType
import app.core2.AdFormat
import app.core2.FontCacheKey
import app.core2.KeyValuePair
import app.core3.AppServices
import app.events.ActionDispatcher
import app.events.ActionListener
import app.events.BannerListener
import app.events.EmptyListener
import app.events.EventListener2
import app.events.ExecutableListener
import app.events.ListenerBase
import app.events.SecondaryListener
import com.priratec.recovery.valuesper.helper.AppGlobals
import impression.ImpressionTracker
import strings.StringDecoder
import java.util.concurrent.TimeUnit
import app.core2.ToggleState
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Base class of the ad session types. Bridges lifecycle events to analytics and to the
 * optional [callback], and keeps the session in the global pools.
 *
 * @param request The [FontCacheKey] that identifies this ad.
 * @param callback Optional listener that receives the forwarded events.
 */
abstract class AdSession(
    @JvmField val request: FontCacheKey,
    @JvmField var callback: ListenerBase?,
) {

    /** Score of the ad. Defaults to -1. */
    @JvmField var score: Double = -1.0

    /** Key under which this session is listed in the placement pool; empty if not listed. */
    @JvmField var placementId: String = ""

    /** Reported with the paid event. */
    @JvmField var paidFlag: Boolean = false

    /** When true, [isValid] reports this session as no longer usable. */
    @JvmField var closed: Boolean = false

    /** Override to provide format-specific extra data. */
    open val extraData: Any?
        get() = null

    /** Time (in ms) of the first [show] call, or 0 before it. */
    var loadedAt = 0L

    /** Time (in ms) of the last onStop event, or -1 if none yet. */
    var shownAt = -1L

    /** Internal bridge listener that logs lifecycle events and forwards them to the user callback. */
    val listener = object : EmptyListener() {

        override fun onPrepare(er: FontCacheKey) {
            AppGlobals.getInstance().dataStore.sendTrackedEvent(er, AttributionType.PREPARE, null)
            callback?.onPrepare(er)
        }

        override fun onConfigure(eq: KeyValuePair) {
            val req = request
            AppServices.sharedLock.value.logger?.log(req, AdEventType.LOAD)
            AppGlobals.getInstance().dataStore.sendTrackedEvent(
                request = req,
                type = AttributionType.CONFIGURE,
                params = mapOf(
                    StringDecoder.decode("") to eq.key,
                    StringDecoder.decode("") to eq.value
                )
            )
            callback?.onConfigure(eq)
        }

        override fun onResume(er: FontCacheKey) {
            AppServices.sharedLock.value.logger?.log(er, AdEventType.SHOW)
            AppGlobals.getInstance().dataStore.sendTrackedEvent(er, AttributionType.RESUME, null)
            callback?.onResume(er)
        }

        override fun onPause(er: FontCacheKey) {
            // Count the first ten shows per format and log an event for each of them.
            val counter = AdShowCounter.instance
            val format = er.format
            if (format == AdFormat.INTERSTITIAL.key) {
                if (counter.interstitialShowCount < 10) {
                    counter.interstitialShowCount = counter.interstitialShowCount + 1
                    val count = counter.interstitialShowCount
                    if (count in 1..10) {
                        val eventName = "in_ad_show$count"
                        EventLogger.log(null, eventName)
                        EventLogger.track(eventName)
                    }
                }
            } else if (format == AdFormat.NATIVE.key) {
                if (counter.nativeShowCount < 10) {
                    counter.nativeShowCount = counter.nativeShowCount + 1
                    val count = counter.nativeShowCount
                    if (count in 1..10) {
                        val eventName = "" + count
                        EventLogger.log(null, eventName)
                        EventLogger.track(eventName)
                    }
                }
            } else if (format == AdFormat.BANNER.key && counter.bannerShowCount < 10) {
                counter.bannerShowCount = counter.bannerShowCount + 1
                val count = counter.bannerShowCount
                if (count in 1..10) {
                    val eventName = "banner_ad_show$count"
                    EventLogger.log(null, eventName)
                    EventLogger.track(eventName)
                }
            }
            AppServices.sharedLock.value.logger?.log(er, AdEventType.PREPARE)
            AppGlobals.getInstance().dataStore.sendTrackedEvent(er, AttributionType.PAID, linkedMapOf(StringDecoder.decode("") to paidFlag.toString()))

            er.suffix?.takeIf { it.isNotEmpty() }?.let { trackingId ->
                AppGlobals.getInstance().dataStore.persist(
                    LogRecord(
                        trackingKey = er.withSuffix(trackingId),
                        adSource = AttributionSource.SDK.code,
                        eventType = AttributionType.CLOSE.code,
                        timestamp = System.currentTimeMillis()
                    )
                )
            }
            release(this@AdSession)

            val eventBus = AppGlobals.getInstance().dataStore.eventBus
            val rtbData = er.preserveSources?.rtbData
            if (!rtbData.isNullOrEmpty()) {
                er.preserveSources?.let { key ->
                    val deprecatedCpm = ((key.score * 1_000_000) / 1000.0).toLong()
                    AdRevenueTracker2.trackImpression(er, deprecatedCpm, key.registryId)
                    AdRevenueTracker2.logAdEvent(
                        adNetworkClientId = er.registryId,
                        cryptoKey = key.registryId,
                        sourceType = key.category,
                        serverUri = key.title,
                        title = "",
                        baseScore = key.score / 1000
                    )
                    ImpressionTracker.track(AdSourceType.PAID, er, deprecatedCpm)
                }

                AppServices.sharedLock.value.settings
                    ?.writer
                    ?.record(
                        SizedEntry(
                            eventType = 2,
                            viewId = 0L,
                            timestamp = System.currentTimeMillis(),
                            trackingId = rtbData
                        )
                    )

                eventBus.executor.execute { eventBus.flush() }
            }
            callback?.onPause(er)
        }

        override fun onStop(er: FontCacheKey) {
            shownAt = System.currentTimeMillis()
            AppServices.sharedLock.value.logger?.log(er, AdEventType.CLOSE)
            AppGlobals.getInstance().dataStore.sendTrackedEvent(er, AttributionType.STOP, null)
            // The callback receives onStop only once.
            callback?.let { cb ->
                if (!cb.stopHandled) {
                    cb.stopHandled = true
                    cb.onStop(er)
                }
            }
        }

        override fun onEvent(eq: KeyValuePair) {
            release(this@AdSession)
            if (callback is EventListener2)
                (callback as EventListener2).onEvent(eq)
            callback?.onPrepare(request)
        }
    }

    /** Forwards the error to [listener]'s onEvent. */
    fun notifyLoadFailed(eq: KeyValuePair) {
        listener.onEvent(eq)
    }
    /** Forwards to [listener]'s onResume. */
    fun markReady() {
        listener.onResume(request)
    }
    /** Forwards to [listener]'s onPrepare. */
    fun dismiss() {
        listener.onPrepare(request)
    }
    /**
     * Logs the time elapsed since [shownAt], registers the session in its slot pool and,
     * on the first call, stamps [loadedAt] and hands the session to the format-specific callback.
     */
    fun show() {
        listener.let {
            AppGlobals.getInstance().dataStore.sendTrackedEvent(request, AttributionType.DURATION,
                linkedMapOf(StringDecoder.decode("") to when {
                    shownAt < 0 -> StringDecoder.decode("")
                    else -> ((System.currentTimeMillis() - shownAt).let { delta -> TimeUnit.MILLISECONDS.toSeconds(delta) }).let { elapsed ->
                        when {
                            elapsed <= 5 -> StringDecoder.decode("")
                            elapsed > 15 -> StringDecoder.decode("")
                            else -> elapsed.toString()
                        }
                    }
                }))
            val matcher = StorageAccessFlow.getInstance().matcher
            if (request.cacheMode == 1) {
                val sessions = matcher.bySlot
                val slot = request.slot
                if (sessions[slot] == null) {
                    sessions[slot] = ArrayList()
                }
                sessions[slot]?.add(this@AdSession)
            }
            if (loadedAt == 0L) {
                loadedAt = System.currentTimeMillis()
                AppServices.sharedLock.value.logger?.log(request, AdEventType.FILLED)
                if (callback is ActionDispatcher) {
                    if (this@AdSession is AdHandlerBase)
                        (callback as ActionDispatcher)
                            .dispatchAction(this@AdSession as AdHandlerBase)
                } else if (callback is SecondaryListener) {
                    if (this@AdSession is NativeAdHandlerBase)
                        (callback as SecondaryListener)
                            .dispatchSecondary(this@AdSession as NativeAdHandlerBase)
                } else if (callback is BannerListener) {
                    if (this@AdSession is BannerAdBase)
                        (callback as BannerListener)
                            .dispatchBanner(this@AdSession as BannerAdBase)
                } else if (callback is ActionListener) {
                    if (this@AdSession is AdRewardResult)
                        (callback as ActionListener)
                            .dispatchReward(this@AdSession as AdRewardResult)
                } else if (callback is ExecutableListener) {
                    if (this@AdSession is Clock)
                        (callback as ExecutableListener).execute()
                }
            }
        }
    }

    /** Forwards to [listener]'s onPause. */
    fun notifyPaid() {
        listener.onPause(request)
    }

    /** Forwards the error to [listener]'s onConfigure. */
    fun notifyShowFailed(eq: KeyValuePair) {
        listener.onConfigure(eq)
    }
    /** Forwards to [listener]'s onStop. */
    fun notifyClicked() {
        listener.onStop(request)
    }

    /**
     * Whether this session is still valid: within `request.height` minutes of [loadedAt]
     * and not [closed].
     */
    val isValid: Boolean
        get() = Math.abs(System.currentTimeMillis() - loadedAt) < request.height * 60_000L && !closed

    /** The ad unit this session loads (the names the networks' sessions use for [request]). */
    @JvmField val adConfig: FontCacheKey = request
    @JvmField val adUnit: FontCacheKey = request
    @JvmField val key: FontCacheKey = request

    /** The loaded ad object, for sessions that keep one here. */
    open fun getAd(): Any? = null

    /**
     * Loads the ad: the network's load step gets a continuation that its SDK callback resumes
     * with whether the ad filled. Networks name that step [loadAd], [loadNativeAd] or [load];
     * each name reaches the next, so a session overrides one of them.
     */
    suspend fun loadSession(): ToggleState = suspendCancellableCoroutine { cont ->
        loadAd(cont as Continuation<ToggleState>)
    }

    open fun loadAd(continuation: Continuation<ToggleState>) {
        loadAd(continuation as CancellableContinuation<ToggleState>)
    }

    open fun loadAd(continuation: CancellableContinuation<ToggleState>) {
        loadNativeAd(continuation)
    }

    open fun loadNativeAd(continuation: Continuation<ToggleState>) {
        load(continuation)
    }

    open fun load(continuation: Continuation<ToggleState>) {
        notifyShowFailed(KeyValuePair("-1", "no loader"))
        continuation.resume(ToggleState(false, this))
    }

    /** The load started (the networks' names for [notifyClicked]). */
    fun onLoadStart() = notifyClicked()
    fun onLoadStarted() = notifyClicked()
    fun startLoading() = notifyClicked()
    fun checkReady() = notifyClicked()

    /** The ad made its impression (the networks' name for [notifyPaid]). */
    fun recordImpression() = notifyPaid()

    /** The ad arrived (the networks' name for [show]). */
    fun notifyLoaded() = show()

    /** The ad was closed (the networks' name for [dismiss]). */
    fun notifyClosed() = dismiss()

    /** ThinkUp's listener's names: clicked, closed, shown (impression), loaded, failed to show. */
    fun onAdClicked() = markReady()
    fun onAdClosed() = dismiss()
    fun onAdShown() = recordImpression()
    fun onLoaded() = show()
    fun onVideoError(error: KeyValuePair) = notifyLoadFailed(error)


    companion object {
        /**
         * Drops invalid sessions from the slot pool of [s] and removes [s] from its
         * placement list.
         */
        fun release(s: AdSession) {
            val slotSessions = StorageAccessFlow.getInstance().matcher.bySlot[s.request.slot]
            if (slotSessions != null) {
                val iterator = slotSessions.iterator()
                while (iterator.hasNext()) {
                    if (!iterator.next().isValid) {
                        iterator.remove()
                    }
                }
            }
            val placements = StorageAccessFlow.getInstance().policy.placements
            val key = s.placementId
            if (key.isNotEmpty()) {
                placements.byPlacement[key]?.remove(s)
            }
            StorageAccessFlow.getInstance().policy.refresh()
        }

    }
}
