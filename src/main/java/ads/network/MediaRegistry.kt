package ads.network

import ads.thinkup.ThinkUpAdapterFactory
import ads.AdSdkAdapter
import app.ads2.AudienceNetworkProvider
import app.ads4.AdmobFactory
import android.app.Application
import android.util.Log
import app.core2.FontCacheKey
import app.core2.ImageRecord
import app.core2.LanguageSettingsState
import TalreDex.TradPlusAdapter

/**
 * The app's ad networks, by the name its ad units give them (a unit's adSource). The order is the
 * start's: AdMob and Pangle as AppInitializer's network list has them, then ThinkUp, TradPlus and
 * Meta as the ad sources list them (AdSourceType).
 */
class MediaRegistry {

    @JvmField
    val adapters: MutableMap<String, AdNetworkBase> = LinkedHashMap<String, AdNetworkBase>().apply {
        put(ADMOB, AdmobFactory())
        put(PANGLE, AdSdkAdapter())
        put(TOPON, ThinkUpAdapterFactory())
        put(TRADPLUS, TradPlusAdapter())
        put(META, AudienceNetworkProvider())
    }

    /** The networks started so far, in the order they started. */
    val started: MutableSet<String> = LinkedHashSet()

    /** The network that serves an ad unit. */
    fun findNetwork(key: FontCacheKey): AdNetworkBase? = adapters[key.authority]

    /** The network that serves a won custom bid. */
    fun find(record: ImageRecord): AdNetworkBase? = adapters[record.author]

    /**
     * Starts every network once, in order. A network whose SDK is missing from the app is left
     * out (its adapter cannot name its SDK class).
     */
    @Synchronized
    fun startAll(application: Application, settings: LanguageSettingsState) {
        val iterator = adapters.entries.iterator()
        while (iterator.hasNext()) {
            val (name, adapter) = iterator.next()
            if (name in started) continue
            try {
                if (adapter.getSdkClass().name.isEmpty()) {
                    iterator.remove()
                    continue
                }
            } catch (e: Error) {
                iterator.remove()
                continue
            }
            started += name
            try {
                adapter.initSdk(application, settings)
            } catch (e: Exception) {
                Log.w("MediaRegistry", "$name did not start", e)
            }
        }
    }

    companion object {
        const val ADMOB = "admob"
        const val PANGLE = "pangle"
        const val TOPON = "topon"
        const val TRADPLUS = "tradplus"
        const val META = "meta"
    }
}
