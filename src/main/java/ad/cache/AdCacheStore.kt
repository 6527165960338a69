/*
 * Fills the shared family_authority pool by launching one AdFetchJob per missing entry on a
 * main-thread scope, and counts entries per locale by matching each pooled request against the
 * locale. The throttle state in cache and the pool in cacheReader both come from the same
 * uriResolver singleton, which AdFetchJob reads back through this store. missingCount subtracts
 * the throttle's recorded count from the remaining need.
 */
package ad.cache

import app.core2.FontCacheSpec
import app.core2.ToggleState
import app.ads.StorageAccessFlow
import bidding.CounterRegistry.AdCounter
import app.bidding.RequestThrottle
import bidding.buildSignalpackBroadcast2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdCacheStore : AdLoader2 {

    /**
     * Launched jobs are never awaited, so loadPages returns before any fetch finishes.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    val cache = StorageAccessFlow.getInstance().uriResolver.pendingEntries
    val cacheReader = StorageAccessFlow.getInstance().uriResolver.listeners

    /** Number of pooled "family_authority" entries whose request matches the locale. */
    override fun countPages(info: FontCacheSpec): Int {
        val key = "${info.family}_${info.authority}"
        return cacheReader.takeReadyEntries(key)
            .count { it.request.localeOrDefault() == info.locale }
    }

    /** Launches one fetch job per missing entry for the known authorities. */
    override suspend fun loadPages(info: FontCacheSpec, deficit: Int, debouncer: AdCounter) {
        val needed = info.weight - deficit
        // Only the three ToggleState locale codes launch jobs; any other authority falls through
        // and fetches nothing. Each branch builds one request that all its jobs share.
        when (info.authority) {
            ToggleState.defaultLocale.code -> {
                val request = buildSignalpackBroadcast2(info, null, null)
                repeat(needed) {
                    scope.launch { AdFetchJob(debouncer, this@AdCacheStore, info, request).execute() }
                }
            }
            ToggleState.secondaryLocale.code -> {
                val request = buildSignalpackBroadcast2(info, null, null)
                repeat(needed) {
                    scope.launch { AdFetchJob(debouncer, this@AdCacheStore, info, request).execute() }
                }
            }
            ToggleState.tertiaryLocale.code -> {
                val request = buildSignalpackBroadcast2(info, null, null)
                repeat(needed) {
                    scope.launch { AdFetchJob(debouncer, this@AdCacheStore, info, request).execute() }
                }
            }
        }
    }

    /** Entries still missing for "family_authority_locale", less the positive recorded count. */
    override fun missingCount(cache: RequestThrottle, info: FontCacheSpec, deficit: Int): Int {
        val remaining = info.weight - deficit
        val counterKey = "${info.family}_${info.authority}_${info.locale}"
        synchronized(cache) {
            val counter = cache.counts[counterKey]
            // With weight 5, deficit 1 and a count of 3, this returns 1; a count above the
            // remaining need makes the result negative.
            if (counter != null && counter > 0) return remaining - counter
        }
        return remaining
    }
}
