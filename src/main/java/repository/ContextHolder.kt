package repository

import ad.bidding.store.AliveConfigDao
import ad.bidding.store.ConversionConfigDao
import app.core3.AppServices
import bidding.BiddingSettings
import stores.AdConfigRepository
import stores.AdRequestStore
import stores.AliveStore
import stores.AppOpenAdLoader
import stores.ConfigStore
import stores.TrackingStore
import stores.UrlStorage

/**
 * The ad database's stores as the remote-config parser writes them (the ad-unit rows, the ad rule,
 * the server addresses, the event blacklist, the keep-alive and conversion settings, the custom
 * bidding rows and the per-network caps). A store is null until the ad database is open
 * (AppServices.database); the keep-alive and conversion stores need their DAOs
 * (AliveConfigDao, ConversionConfigDao) and are null without them.
 */
class ContextHolder {

    private val database = AppServices.instance.database

    @JvmField val adConfigRepository: AdConfigRepository? = database?.let { AdConfigRepository(it.getVideoDao()) }
    @JvmField val configStore: ConfigStore? = database?.let { ConfigStore(it.getMediaDao()) }
    @JvmField val urlStorage: UrlStorage? = database?.let { UrlStorage(it.getTrashDao()) }
    @JvmField val trackingStore: TrackingStore? = database?.let { TrackingStore(it.getFolderDao()) }
    @JvmField val settings: BiddingSettings? = database?.let { BiddingSettings(it.getLogDao()) }
    @JvmField val adRequestStore: AdRequestStore? = database?.let { AdRequestStore(it.getThumbDao()) }
    @JvmField val aliveStore: AliveStore? = AliveConfigDao.current?.let { AliveStore(it) }
    @JvmField val userStateManager: AppOpenAdLoader? = ConversionConfigDao.current?.let { AppOpenAdLoader(it) }

    companion object {
        @JvmField
        val instance: Lazy<ContextHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ContextHolder() }
    }
}
