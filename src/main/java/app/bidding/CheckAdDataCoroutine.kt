/*
 * Decides whether an ad request may start loading, and returns false at the first gate it fails:
 * the per-type storage flags, the loader's count against request.weight, a positive delay, or the
 * throttle helper's limit check on the request's cache key. When every gate passes, it gives
 * tryLoad a callback. That callback's tryIncrement and release change a per-request count in
 * repository.counts while holding the repository's lock.
 */
package app.bidding

import ad.cache.AdCallback
import ad.cache.AdLoader2
import ads.revenue.isRequestLimited
import app.core2.ReferrerInfo
import app.core2.StorageType
import app.core3.AppServices

suspend fun checkAdData(
    repository: RequestThrottle,
    request: ReferrerInfo,
    limiter: AdLoader2
): Boolean {
    val pathInfo = AppServices.sharedLock.value.pathUtils
    val locations = pathInfo?.storage?.locations()
    // If there are no locations or no insets, the flag check is skipped and the request goes on to
    // the count checks.
    if (locations != null) {
        val insets = locations.insets()
        if (insets != null) {
            // Each request type passes only while its own flag is 1; any other type is rejected
            val ok = when {
                request.authority == StorageType.INTERNAL.value -> insets.bottom == 1
                request.authority == StorageType.EXTERNAL.value -> insets.right == 1
                request.authority == StorageType.CACHE.value -> insets.start == 1
                else -> false
            }
            if (!ok) {
                return false
            }
        }
    }
    val total = limiter.countFor(request)
    // For example, a weight of 3 with 3 already counted stops here.
    if (total >= request.weight) return false
    val delay = limiter.delayFor(repository, request, total)
    if (delay <= 0) return false
    val helper = repository.helper
    val cacheKey = CacheKeys.buildCacheEntry(request, null, null)
    if (helper.isRequestLimited(cacheKey)) {
        return false
    }
    val holder = object : AdCallback {
        override fun tryIncrement(): Boolean {
            synchronized(repository) {
                // Both methods build the same key, so a release undoes the matching increment.
                val key = "${request.family}_${request.authority}_${request.locale}"
                val current = repository.counts[key]
                if (current != null) {
                    // This caps the count at weight: with a weight of 2 and a current count of 2,
                    // tryIncrement refuses.
                    if (current >= request.weight) {
                        return false
                    }
                    repository.counts[key] = current + 1
                } else {
                    repository.counts[key] = 1
                }
                return true
            }
        }

        override fun release() {
            synchronized(repository) {
                val key = "${request.family}_${request.authority}_${request.locale}"
                val current = repository.counts[key]
                // The count never goes below zero, so a release without a matching increment
                // leaves it unchanged.
                if (current != null && current > 0) {
                    repository.counts[key] = current - 1
                }
            }
        }
    }
    // The result of tryLoad is not checked; true is returned as soon as it has been called.
    limiter.tryLoad(request, total, holder)
    return true
}
