package app.bidding

import ads2.AdSession
import adsource.AdSourceType
import app.core2.FontCacheKey
import app.core2.FontCacheSpec
import app.core2.ImageRecord
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The custom bidding's caches, by key "<source>_<position>" (CacheKeys.joinKey): the server bids
 * not used yet ([pendingEntries], also [entriesByKey]) and the networks' loaded ads waiting to be
 * compared ([byPlacement]).
 */
class BiddingRegistry {

    @JvmField
    val pendingEntries: MutableMap<String, MutableList<ImageRecord>> = ConcurrentHashMap()

    @JvmField
    val entriesByKey: MutableMap<String, MutableList<ImageRecord>> = pendingEntries

    @JvmField
    val byPlacement: MutableMap<String, MutableList<AdSession>> = ConcurrentHashMap()

    /** The server bids kept under [key] (an ArrayList, as the cache's Java reads it). */
    fun takeValidEntries(key: String): List<ImageRecord> = ArrayList(pendingEntries[key] ?: emptyList())

    /** The loaded ads under [key] that are still valid (an ArrayList); the stale ones are dropped. */
    fun takeReadyEntries(key: String): List<AdSession> {
        val sessions = byPlacement[key] ?: return ArrayList()
        sessions.removeAll { !it.isValid }
        return ArrayList(sessions)
    }

    /** Keeps a loaded ad under [key] for the next comparison. */
    fun put(key: String, session: AdSession) {
        session.placementId = key
        byPlacement.getOrPut(key) { CopyOnWriteArrayList() }.add(session)
    }

    /** The bidding unit of a source for a position ([get]"c_bidding", model), from the ad database's bidding rows. */
    fun get(adSource: String, position: String): FontCacheSpec? =
        app.core3.AppServices.instance.settings?.database?.findReferrer(adSource, position)
}

/**
 * The custom bidding's request counts: loads in flight per unit key
 * ("<source>_<model>_<adId>", [counts]) and whether preloading is paused ([enabled]).
 */
class RequestThrottle {

    @JvmField
    val enabled = AtomicBoolean(false)

    @JvmField
    val counts: MutableMap<String, Int> = HashMap()

    @Synchronized
    fun hasPositiveCount(key: String): Boolean = (counts[key] ?: 0) > 0

    /** How long a load of [authority]'s ads waits before it goes out (ms). */
    fun throttleDelay(authority: String): Long = 0L
}

/** The per-format switch maps of the custom bidding (read through the ad rule). */
class SwitchMaps

/** Keys and ad units of the custom bidding's caches. */
object CacheKeys {

    @JvmStatic
    fun joinKey(source: String, position: String): String = "${source}_$position"

    /**
     * The ad unit that loads a bidding row ([unit]: source, model, unit id, valid minutes) at its
     * network, with the won bid ([record]) when there is one, for the placement [scene].
     */
    @JvmStatic
    fun buildCacheEntry(unit: FontCacheSpec, record: ImageRecord?, scene: String?): FontCacheKey {
        val network = record?.author
            ?: AdSourceType.entries.firstOrNull { it.value == unit.family }?.displayName
            ?: unit.family
        return FontCacheKey(scene ?: unit.family, 0, unit.locale, network, unit.authority, 0, 0, unit.italic, 0, null)
            .also { it.parentKey = record }
    }
}
