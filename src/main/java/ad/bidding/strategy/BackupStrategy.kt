/*
 * Serves a position from the c_bidding, top_on and trad_plus caches and leaves AdMob out of the
 * comparison. Only when all three are empty does it turn to a backup AdMob unit built from current
 * settings. findAdMobAd supplies that unit to both fetch and handleListener. Each of them logs a
 * backup-ad event and then resolves the unit through StorageAccessFlow according to the request or
 * listener kind.
 */
package ad.bidding.strategy

import adsource.AdSourceType
import ads.model.AdData
import app.ads.StorageAccessFlow
import app.ads.resolveHandlerResult
import app.ads.resolvePickerResult
import app.ads.resolveDialogResult
import app.analytics3.AttributionSource
import app.analytics3.AttributionType
import app.bidding.BiddingRegistry
import app.bidding.CacheKeys
import app.core2.AdUnit
import app.core2.KeyValuePair
import app.core2.StorageType
import app.core3.AppServices
import app.events.ListenerBase
import ads.revenue.isRequestLimited
import com.priratec.recovery.valuesper.helper.AppGlobals

class BackupStrategy(
    private val cache: app.bidding.BiddingRegistry
) : AdStrategy {

    override suspend fun fetch(request: app.core2.StorageType): AdData? {
        val positionId = request.key
        val lorlaTecList = cache.takeValidEntries("c_bidding_$positionId")
        val topOnList = cache.takeReadyEntries("top_on_$positionId")
        val tradPlusList = cache.takeReadyEntries("trad_plus_$positionId")

        // AdMob never joins this check, so a ComparisonAd returned here always carries an empty
        // admobList.
        val hasData = lorlaTecList.isNotEmpty() || topOnList.isNotEmpty() || tradPlusList.isNotEmpty()
        if (hasData) {
            return AdData.ComparisonAd(
                topOnList = topOnList, admobList = emptyList(),
                lorlaTecList = lorlaTecList, tradPlusList = tradPlusList
            )
        }

        val admobAd = findAdMobAd(request)
        if (admobAd != null) {
            // The event is logged before the holder is checked, so it is recorded even when the
            // result ends up EmptyAd.
            com.priratec.recovery.valuesper.helper.AppGlobals.getInstance().dataStore.submitRequest(
                "EVENT_USE_BACKUP_AD",
                app.analytics3.AttributionSource.AD_STRATEGY,
                app.analytics3.AttributionType.BACKUP_AD
            )
            // StorageType values other than HANDLER, PICKER and DIALOG give no holder and
            // therefore end in EmptyAd.
            val holder = when (request) {
                StorageType.HANDLER -> app.ads.StorageAccessFlow.getInstance().resolveHandlerResult(admobAd, null)
                StorageType.PICKER -> app.ads.StorageAccessFlow.getInstance().resolvePickerResult(admobAd, null)
                StorageType.DIALOG -> app.ads.StorageAccessFlow.getInstance().resolveDialogResult(admobAd, null)
                else -> null
            }
            // A BackupAd is returned only when the holder exists and has backupAdEnabled set.
            return holder?.let { adsHolder ->
                if (adsHolder.backupAdEnabled) AdData.BackupAd(adsHolder.backupAd) else null
            } ?: AdData.EmptyAd
        }
        return AdData.EmptyAd
    }

    override suspend fun handleListener(
        request: app.core2.StorageType,
        db: ListenerBase,
        eq: app.core2.KeyValuePair
    ) {
        val admobAd = findAdMobAd(request) ?: return
        com.priratec.recovery.valuesper.helper.AppGlobals.getInstance().dataStore.submitRequest(
            "EVENT_USE_BACKUP_AD",
            app.analytics3.AttributionSource.AD_STRATEGY,
            app.analytics3.AttributionType.BACKUP_AD
        )
        // Passing the listener lets StorageAccessFlow deliver the result to it; other listener
        // kinds get nothing after the event is logged.
        when (db) {
            is app.events.ActionDispatcher -> app.ads.StorageAccessFlow.getInstance().resolveHandlerResult(admobAd, db)
            is app.events.SecondaryListener -> app.ads.StorageAccessFlow.getInstance().resolvePickerResult(admobAd, db)
            is app.events.BannerListener -> app.ads.StorageAccessFlow.getInstance().resolveDialogResult(admobAd, db)
            else -> Unit
        }
    }

    override fun sourceTypes(): List<AdSourceType> =
        listOf(AdSourceType.C_BIDDING, AdSourceType.TOP_ON, AdSourceType.TRAD_PLUS)

    /**
     * Returns null when settings are not loaded, when no admob_bidding setting exists for the
     * position, or when isRequestLimited holds for the built entry.
     */
    fun findAdMobAd(request: app.core2.StorageType): app.core2.AdUnit? {
        val config = app.core3.AppServices.sharedLock.value.settings ?: return null
        val positionId = request.key
        val admobSetting = config.database.findReferrer("admob_bidding", positionId) ?: return null
        val cacheEntry = app.bidding.CacheKeys.buildCacheEntry(admobSetting, null, null)
        if (!isRequestLimited(cacheEntry)) {
            return cacheEntry
        }
        return null
    }
}
