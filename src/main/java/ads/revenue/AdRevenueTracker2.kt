package ads.revenue

import adsource.AdSourceType
import android.util.Log
import app.core2.FontCacheKey
import com.google.android.gms.ads.AdValue
import com.thinkup.core.api.TUAdInfo
import com.tradplus.ads.base.bean.TPAdInfo

/**
 * Where every paid impression of an ad ends: the networks' paid listeners (AdMob's paid event,
 * ThinkUp's and TradPlus's revenue callbacks) and the custom bidding's own impressions give the
 * revenue in micros of USD with its source, and each reporter that the app has started
 * (attribution and value-optimisation reporters, [reporters]) gets it.
 */
object AdRevenueTracker2 {

    /** Something that reports ad revenue on (an attribution SDK, the Facebook value events). */
    fun interface Reporter {
        fun trackAdRevenue(source: AdSourceType, unit: FontCacheKey, valueMicros: Long)
    }

    @JvmField
    val reporters: MutableList<Reporter> = java.util.concurrent.CopyOnWriteArrayList()

    /** The hub (the Java callers' accessor). */
    @JvmField
    val instance: AdRevenueTracker2 = this

    /** An AdMob paid event: its value is in micros already. */
    @JvmStatic
    fun onAdmobPaid(unit: FontCacheKey, value: AdValue, networkName: String?, score: Double) {
        val source = if (unit.parentKey != null) AdSourceType.ADMOB_BIDDING else AdSourceType.ADMOB
        report(source, unit, value.valueMicros)
    }

    /** A ThinkUp impression: the publisher revenue is in USD. */
    @JvmStatic
    fun onThinkUpImpression(unit: FontCacheKey, info: TUAdInfo) {
        val revenue = info.publisherRevenue ?: return
        report(AdSourceType.TOP_ON, unit, (revenue * 1_000_000).toLong())
    }

    /** A TradPlus impression: the price found for the fill ([score], eCPM in USD) is per thousand. */
    @JvmStatic
    fun onTradPlusImpression(unit: FontCacheKey, info: TPAdInfo, score: Double) {
        val ecpm = if (score > 0) score else info.ecpm?.toDoubleOrNull() ?: return
        report(AdSourceType.TRAD_PLUS, unit, (ecpm * 1_000).toLong())
    }

    /** A custom bidding (server-sold) impression, [cpmMicros] per impression. */
    @JvmStatic
    fun trackImpression(unit: FontCacheKey, cpmMicros: Long, registryId: String) {
        report(AdSourceType.C_BIDDING, unit, cpmMicros)
    }

    /** The custom bidding impression as the ad log keeps it. */
    @JvmStatic
    fun logAdEvent(
        adNetworkClientId: String,
        cryptoKey: String,
        sourceType: String,
        serverUri: String,
        title: String,
        baseScore: Double,
    ) {
        Log.d("AdRevenue", "bid impression $adNetworkClientId $cryptoKey $sourceType $serverUri $title $baseScore")
    }

    private fun report(source: AdSourceType, unit: FontCacheKey, valueMicros: Long) {
        // The attribution SDKs the app started (AppsFlyer, Adjust) report every paid impression.
        val started = tracking.AdTrackerRegistry.trackers.values.map { sdk -> Reporter(sdk::trackAdRevenue) }
        // Facebook hears each paid impression as a value event when the conversion config's
        // impression switch (fbAdImpressionSwitch) is on.
        val conversion = ad.bidding.store.ConversionConfigDao.current?.getConversionConfig()
        if (conversion?.fbAdImpressionSwitch == 1L) {
            AdRevenueTracker.logPurchaseEvent(unit, valueMicros)
        }
        for (reporter in reporters + started) {
            try {
                reporter.trackAdRevenue(source, unit, valueMicros)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
