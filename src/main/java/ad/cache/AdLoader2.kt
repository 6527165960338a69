package ad.cache

import app.bidding.RequestThrottle
import app.core2.FontCacheSpec
import bidding.CounterRegistry

/**
 * A loader that keeps a bidding unit's cache filled: how many entries the cache holds
 * ([countPages]), how many more it may ask for ([missingCount]) and the load itself ([loadPages]).
 */
interface AdLoader2 {

    fun countPages(info: FontCacheSpec): Int

    suspend fun loadPages(info: FontCacheSpec, deficit: Int, requestThrottle: CounterRegistry.AdCounter)

    fun missingCount(cache: RequestThrottle, info: FontCacheSpec, deficit: Int): Int

    /** Tops the unit's cache up to its size (the unit's num); false when nothing was asked for. */
    suspend fun load(info: FontCacheSpec, throttle: RequestThrottle): Boolean {
        val held = countPages(info)
        if (held >= info.weight || missingCount(throttle, info, held) <= 0) return false
        val key = "${info.family}_${info.authority}_${info.locale}"
        loadPages(info, held, object : CounterRegistry.AdCounter {
            override fun tryIncrement(): Boolean = synchronized(throttle) {
                val current = throttle.counts[key] ?: 0
                if (current >= info.weight) return false
                throttle.counts[key] = current + 1
                true
            }

            override fun release() {
                synchronized(throttle) {
                    val current = throttle.counts[key] ?: 0
                    if (current > 0) throttle.counts[key] = current - 1
                }
            }
        })
        return true
    }
}

/** The ad cache's load counter under its other name. */
typealias AdCallback = CounterRegistry.AdCounter
