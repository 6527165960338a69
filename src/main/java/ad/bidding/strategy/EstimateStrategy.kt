/*
 * Picks the ad data for a position from four network caches and returns them together as a
 * ComparisonAd when any one holds entries. When all four are empty, a fallback starts or joins an
 * AdMob load tracked in the shared RequestThrottle. It then polls the shared BiddingRegistry until
 * the loaders fill it.
 */
package ad.bidding.strategy

import ad.cache.AdLoader2 as AdCacheLoader
import ad.cache.AdCacheLoader as LorlaTecAdLoader
import ad.cache.AdCacheStore as DefaultAdLoader
import adsource.AdSourceType
import ads.model.AdData
import app.bidding.BiddingRegistry
import app.bidding.CacheKeys
import app.bidding.RequestThrottle
import app.core2.KeyValuePair
import app.core2.StorageType
import app.core3.AppServices
import app.events.ListenerBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks all network caches -> if any has data, returns a ComparisonAd.
 * If all caches are empty -> falls back to AdMob bidding.
 */
class EstimateStrategy(
    scopeFactory: CoroutineScope,
    private val cache: app.bidding.BiddingRegistry,
    private val loadingChecker: app.bidding.RequestThrottle
) : AdStrategy {

    override suspend fun fetch(request: app.core2.StorageType): AdData? {
        val positionId = request.key

        // c_bidding is read with takeValidEntries, while the other three networks use
        // takeReadyEntries.
        val lorlaTecList = cache.takeValidEntries(CacheKeys.joinKey("c_bidding", positionId))
        val topOnList = cache.takeReadyEntries(CacheKeys.joinKey("top_on", positionId))
        val admobList = cache.takeReadyEntries(CacheKeys.joinKey("admob_bidding", positionId))
        val tradPlusList = cache.takeReadyEntries(CacheKeys.joinKey("trad_plus", positionId))

        // One entry in any list is enough; for example, a single trad_plus entry with three empty
        // lists still produces a ComparisonAd.
        val hasData = lorlaTecList.isNotEmpty() || topOnList.isNotEmpty()
            || admobList.isNotEmpty() || tradPlusList.isNotEmpty()

        return if (hasData) {
            AdData.ComparisonAd(
                topOnList = topOnList, admobList = admobList,
                lorlaTecList = lorlaTecList, tradPlusList = tradPlusList
            )
        } else {
            // fetch never returns null itself, since a null from the fallback becomes EmptyAd.
            handleAdMobWhenCacheEmpty(request) ?: AdData.EmptyAd
        }
    }

    override suspend fun handleListener(
        request: app.core2.StorageType,
        db: ListenerBase,
        eq: app.core2.KeyValuePair
    ) { db.onConfigure(eq) }

    override fun sourceTypes(): List<AdSourceType> = listOf(
        AdSourceType.C_BIDDING, AdSourceType.TOP_ON,
        AdSourceType.ADMOB_BIDDING, AdSourceType.TRAD_PLUS
    )

    suspend fun handleAdMobWhenCacheEmpty(request: app.core2.StorageType): AdData? {
        val positionId = request.key
        val admobKey = "admob_bidding_$positionId"
        val config = app.core3.AppServices.sharedLock.value.settings ?: return null
        val admobSetting = config.database.findReferrer("admob_bidding", positionId)
            ?: return null
        // Loads are counted per family, authority and locale, so positions sharing these values
        // share one in-flight load.
        val admobReqKey = "${admobSetting.family}_${admobSetting.authority}_${admobSetting.locale}"
        val isLoading = loadingChecker.hasPositiveCount(admobReqKey)
        // If a load for this key is already counted, no second load starts and the method only
        // waits for that load's fill.
        val loadResult = if (!isLoading) {
            // The setting is looked up again from the current settings; if it is gone, the result
            // is false and the method returns null.
            val finalSetting = app.core3.AppServices.sharedLock.value.settings
                ?.database?.findReferrer("admob_bidding", request.key)
            if (finalSetting == null) {
                false
            } else {
                // c_bidding units use their own loader, other networks the default one
                val loader: AdCacheLoader =
                    if (finalSetting.family == "c_bidding") LorlaTecAdLoader() else DefaultAdLoader()
                // The load runs on the IO dispatcher, and its Boolean result decides whether any
                // polling happens.
                withContext(Dispatchers.IO) { loader.load(finalSetting, loadingChecker) }
            }
        } else {
            android.util.Log.i("LorlaTec", "handleAdMobWhenCacheEmpty: AdMob is loading, waiting for fill")
            true
        }
        if (!loadResult) return null
        // Polling reads the cache under admobKey but stops early once admobReqKey's count is no
        // longer positive.
        val admobList = waitForCachedAd(admobKey, admobReqKey) ?: return null
        // An empty list means the 10 s deadline passed, about 20 polls at 500 ms, and it is
        // treated like no fill.
        if (admobList.isEmpty()) return null
        // The other networks are read only after the wait, so entries that arrived meanwhile are
        // included.
        val lorlaTecList = cache.takeValidEntries("c_bidding_$positionId")
        val topOnList = cache.takeReadyEntries("top_on_$positionId")
        val tradPlusList = cache.takeReadyEntries("trad_plus_$positionId")
        return AdData.ComparisonAd(
            topOnList = topOnList,
            admobList = admobList,
            lorlaTecList = lorlaTecList,
            tradPlusList = tradPlusList
        )
    }

    /**
     * Polls the cache every 500 ms for up to 10 s. Returns null once the request
     * is no longer loading without having filled the cache.
     */
    suspend fun waitForCachedAd(cacheKey: String, reqKey: String): List<ads2.AdSession>? {
        val start = System.currentTimeMillis()

        while (System.currentTimeMillis() - start < 10000) {
            kotlinx.coroutines.delay(500)
            val list = cache.takeReadyEntries(cacheKey)
            if (list.isNotEmpty()) return list
            if (!loadingChecker.hasPositiveCount(reqKey)) return null
        }

        // Reaching this line means the deadline passed while the request was still counted as
        // loading.
        return emptyList()
    }
}
