package ads2

import app.core2.FontCacheKey
import app.core2.ItemViewHolder
import app.core2.KeyValuePair
import app.core2.ToggleState
import app.events.ListenerBase

/**
 * A native ad session: loads when started, then binds its ad into the views a screen hands it
 * ([bind]; networks name it bindNativeView, bindView, bindNativeAdView or populateAdView).
 */
abstract class NativeAdHandlerBase(request: FontCacheKey, callback: ListenerBase?) :
    AdSession(request, callback) {

    /** Set when the ad has been bound into a screen's layout. */
    @JvmField
    var started: Boolean = false

    suspend fun startNative(): ToggleState = loadSession()

    /** The same load under the name the bidding cache uses. */
    suspend fun presentNative(): ToggleState = startNative()

    /** Called once the ad sits in a screen's layout; the network's view reports the impression. */
    open fun start() {}

    /** Binds the loaded ad into the holder's views; false when it cannot. */
    open fun bind(holder: ItemViewHolder): Boolean = bindNativeView(holder)

    open fun bindNativeView(holder: ItemViewHolder): Boolean = bindView(holder)

    open fun bindView(itemViewHolder: ItemViewHolder): Boolean = bindNativeAdView(itemViewHolder)

    open fun bindNativeAdView(holder: ItemViewHolder): Boolean = populateAdView(holder)

    open fun populateAdView(view: ItemViewHolder): Boolean = false

    open fun getNativeAd(): Any? = null

    /** The screen could not take the ad: reported like a failed show. */
    fun report(error: KeyValuePair) = notifyLoadFailed(error)
}
