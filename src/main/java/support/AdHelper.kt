package support

import ads.revenue.AdRequestLimiterKt
import ads.revenue.canRequest
import ads2.BannerAdBase
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import app.ads.StorageAccessFlow
import app.core2.FontCacheKey
import app.core2.StorageType
import app.events.BannerListener
import app.tracking.ViewabilityWalker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import sdk.config.SdkInitializer

/**
 * The home screen's ad helper: makes sure the ad networks have started ([init]) and loads the
 * banner placement into the screen's footer ([loadBanner]).
 */
object AdHelper {

    /** The banner placement (the ad units of the banner scene). */
    @JvmField
    var bannerPlacement: String = StorageType.BANNER.value

    /** Starts the ad SDKs if the start screen has not (a screen reached first, e.g. from a reminder). */
    @JvmStatic
    fun init(activity: FragmentActivity) {
        val sdk = GlobalContext.getOrNull()?.getOrNull<SdkInitializer>() ?: return
        if (!sdk.isReady()) {
            activity.lifecycleScope.launch { sdk.startSdks() }
        }
    }

    /**
     * Loads the banner placement's first ad that fills into [container]; the container stays
     * hidden while there is none.
     */
    @JvmStatic
    fun loadBanner(container: ViewGroup, activity: FragmentActivity) {
        val listener = object : BannerListener() {
            override fun dispatchBanner(banner: BannerAdBase) {
                val view = banner.viewForContainer() ?: return
                container.post {
                    (view.parent as? ViewGroup)?.removeView(view)
                    container.removeAllViews()
                    container.addView(view)
                    ViewabilityWalker.track(view)
                    container.visibility = View.VISIBLE
                }
            }

            override fun logMessage(message: String, success: Boolean) {
                super.logMessage(message, success)
                if (!success) container.post { container.visibility = View.GONE }
            }
        }
        activity.lifecycleScope.launch {
            // Called from onCreate: the waterfall skips every unit until the screen is created.
            activity.lifecycle.withCreated {}
            val filled = withContext(Dispatchers.IO) { loadBannerAd(activity, bannerPlacement, listener) }
            listener.logMessage(bannerPlacement, filled)
        }
    }

    /**
     * The banner waterfall (as the ad manager walks it for full-screen and native ads): a pooled
     * banner first, else the placement's units in order, each past the request gate, until one
     * network fills.
     */
    suspend fun loadBannerAd(activity: FragmentActivity, placement: String, listener: BannerListener): Boolean {
        val manager = StorageAccessFlow.getInstance()
        @Suppress("UNCHECKED_CAST")
        val units = AdRequestLimiterKt.getCachedAds(placement) as List<FontCacheKey>? ?: return false
        if (manager.matcher.obtainLoadedAd(units[0], listener) != null) return true
        for (unit in units) {
            if (!AdRequestLimiterKt.isLifecycleAtLeastCreated(activity, null)) continue
            if (!canRequest(unit)) continue
            val network = manager.mediaRegistry.findNetwork(unit) ?: continue
            val banner = network.createBannerHandler(unit, listener) ?: continue
            if (banner.startBanner().enabled) return true
        }
        return false
    }
}

/** The home screen's ad switches (read when it starts). */
object AdConfig {
    /** The banner format the home footer shows. */
    @JvmField
    val mode: StorageType = StorageType.BANNER
}
