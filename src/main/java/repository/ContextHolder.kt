package repository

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
 * (AppServices.database).
 */
class ContextHolder {

    private val database = AppServices.instance.database

    @JvmField val adConfigRepository: AdConfigRepository? = database?.let { AdConfigRepository(it.getVideoDao()) }
    @JvmField val configStore: ConfigStore? = database?.let { ConfigStore(it.getMediaDao()) }
    @JvmField val urlStorage: UrlStorage? = database?.let { UrlStorage(it.getTrashDao()) }
    @JvmField val trackingStore: TrackingStore? = database?.let { TrackingStore(it.getFolderDao()) }
    @JvmField val settings: BiddingSettings? = database?.let { BiddingSettings(it.getLogDao()) }
    @JvmField val adRequestStore: AdRequestStore? = database?.let { AdRequestStore(it.getThumbDao()) }
    @JvmField val aliveStore: AliveStore? = database?.let { AliveStore(it.getAlbumDao()) }
    @JvmField val userStateManager: AppOpenAdLoader? = database?.let { AppOpenAdLoader(it.getSettingDao()) }

    companion object {
        /** The stores of the ad database open now: a new holder once AppServices.database changes. */
        @JvmField
        val instance: Lazy<ContextHolder> = object : Lazy<ContextHolder> {
            @Volatile
            private var holder: ContextHolder? = null

            override val value: ContextHolder
                @Synchronized get() = holder?.takeIf { it.database === AppServices.instance.database }
                    ?: ContextHolder().also { holder = it }

            override fun isInitialized(): Boolean = holder != null
        }
    }
}
