package lorlatec

import ad.cache.AdCacheLoader
import ad.cache.AdCacheStore
import ad.cache.AdLoader2
import app.core2.FontCacheSpec

/**
 * Tops up one bidding unit's cache: a c_bidding unit asks the bidding server for bids, any other
 * loads its network's ads into the cache.
 */
suspend fun preloadUnit(manager: CacheManager, unit: FontCacheSpec): Boolean {
    val loader: AdLoader2 = if (unit.family == "c_bidding") AdCacheLoader() else AdCacheStore()
    return loader.load(unit, manager.throttle)
}

/** Asks the preload loop for a round (a full channel already holds one). */
fun signal(channel: kotlinx.coroutines.channels.Channel<Unit>) {
    channel.trySend(Unit)
}
