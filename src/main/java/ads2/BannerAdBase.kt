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

    /** The view to put into a container, when the network keeps it apart from [ad]. */
    @JvmField
    var bannerView: View? = null

    /** The banner's view as some networks keep it. */
    @JvmField
    var adView: Any? = null

    @JvmField
    var bannerAd: Any? = null

    /** The banner's view for the screen's container. */
    open fun viewForContainer(): View? = bannerView ?: adView as? View ?: bannerAd as? View ?: getAd() as? View

    suspend fun startBanner(): ToggleState = loadSession()

    /** The same load under the name the bidding cache uses. */
    suspend fun presentBanner(): ToggleState = startBanner()
}
