/*
 * Keeps a pool of entries keyed by family and authority, filled from the attribution data store
 * instead of by launching network fetch jobs. countPages reads the pool size. loadPages fetches
 * weight minus deficit entries for the locale and merges them into the same map. missingCount
 * reports need only as 0 or 1, from the throttle's recorded counts. loadPages brackets its work
 * between tryIncrement and release on the passed counter.
 */
package ad.cache

import app.core2.FontCacheSpec
import app.ads.StorageAccessFlow
import bidding.CounterRegistry.AdCounter
import app.bidding.RequestThrottle
import com.priratec.recovery.valuesper.helper.AppGlobals as AttributionPrefs

class AdCacheLoader : AdLoader2 {

    /** Number of pooled entries for "family_authority" (shared by all locales). */
    override fun countPages(info: FontCacheSpec): Int {
        val store = StorageAccessFlow.getInstance()
            .uriResolver
        return store.listeners
            .takeValidEntries("${info.family}_${info.authority}").size
    }

    /** Fetches the missing entries and appends them to the shared "family_authority" pool. */
    override suspend fun loadPages(info: FontCacheSpec, deficit: Int, requestThrottle: AdCounter) {
        if (!requestThrottle.tryIncrement()) return
        val country = info.locale
        // With weight 5 and deficit 2 this asks for 3 entries; a deficit at or above weight passes
        // a zero or negative limit through unchanged.
        val fetchLimit = info.weight - deficit
        val store = AttributionPrefs.getInstance().dataStore.adIdStore
        val attestations = store.fetchEntries(country, fetchLimit, info.authority)
        // The pool key leaves out the locale, so all locales share one list.
        if (attestations != null) {
            val key = "${info.family}_${info.authority}"
            val pool = StorageAccessFlow.getInstance()
                .uriResolver.listeners
                .entriesByKey
            val existing = pool[key]
            if (existing != null) {
                existing.addAll(attestations)
            } else {
                // toMutableList stores a new list, so later addAll calls change a list held by the
                // pool rather than the fetched result.
                pool[key] = attestations.toMutableList()
            }
        }
        // Reached only if nothing above throws.
        requestThrottle.release()
    }

    /** Returns 1 while no positive count is recorded for "family_authority_locale", else 0. */
    override fun missingCount(cache: RequestThrottle, info: FontCacheSpec, deficit: Int): Int {
        val key = "${info.family}_${info.authority}_${info.locale}"
        return if (cache.hasPositiveCount(key)) 0 else 1
    }
}
