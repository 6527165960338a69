package ads2

import android.view.View
import app.core2.FontCacheKey
import app.core2.ToggleState
import app.events.ListenerBase

/** A banner ad session: loads when started; its view ([ad]) goes into the screen's container. */
abstract class BannerAdBase(request: FontCacheKey, callback: ListenerBase?) :
    AdSession(request, callback) {

    /** The banner's view once the network has made it. */
    @JvmField
    var ad: Any? = null

    override fun getAd(): Any? = ad

    /** The view to put into a container, when the banner has one. */
    open val bannerView: View?
        get() = getAd() as? View

    suspend fun startBanner(): ToggleState = load()

    /** The same load under the name the bidding cache uses. */
    suspend fun presentBanner(): ToggleState = startBanner()
}
