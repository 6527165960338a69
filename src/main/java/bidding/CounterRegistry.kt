package bidding

import app.bidding.CacheKeys
import app.core2.FontCacheKey
import app.core2.FontCacheSpec
import app.core2.ImageRecord

/** The custom bidding's load counters. */
object CounterRegistry {
    /** One load in flight of a bidding unit: counted on [tryIncrement], uncounted on [release]. */
    interface AdCounter {
        fun tryIncrement(): Boolean
        fun release()
    }
}

/** The ad unit of a bidding row (CacheKeys.buildCacheEntry under the preloader's name). */
fun buildSignalpackBroadcast2(unit: FontCacheSpec, record: ImageRecord?, scene: String?): FontCacheKey =
    CacheKeys.buildCacheEntry(unit, record, scene)
