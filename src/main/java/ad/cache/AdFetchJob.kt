/*
 * Runs a single fetch. It claims a slot on the counter, then waits the authority's throttle delay
 * and resolves the request. When the result is enabled, it puts the config into the shared pool
 * under family_authority before releasing the slot.
 */
package ad.cache

import app.core2.FontCacheKey as AdRequest
import app.ads.resolveHandlerResult
import app.core2.FontCacheSpec
import app.ads.StorageAccessFlow
import bidding.CounterRegistry.AdCounter
import kotlinx.coroutines.delay

/**
 * Fetches one entry for [info] and stores it in the pool of [store] under "family_authority".
 */
class AdFetchJob(
    private val counter: AdCounter,
    private val store: AdCacheStore,
    private val info: FontCacheSpec,
    private val request: AdRequest,
) {
    suspend fun execute() {
        val cache = store.cache
        // If no slot is free, the job ends without fetching or releasing.
        if (!counter.tryIncrement()) return

        try {
            // Space out requests for this authority
            delay(cache.throttleDelay(info.authority))

            val result = StorageAccessFlow.getInstance()
                .resolveHandlerResult(request, null)
            if (result != null && result.enabled) {
                store.cacheReader.put(
                    "${info.family}_${info.authority}",
                    result.config,
                )
            }
        } finally {
            counter.release()
        }
    }
}
