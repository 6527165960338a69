/*
 * Gates ad requests through a chain of checks: a configuration test for variant 1, an unlimited
 * bypass, a cooldown window and a per-window request count. Each refusal submits a BLOCKED AD
 * record with its reason and the platform key. Missing services or config fall back to
 * AdLimitManager.isRequestLimited.
 */
package ads.revenue

import app.analytics3.AttributionSource
import app.analytics3.AttributionType
import app.core2.EventType
import app.core2.FontCacheKey
import app.core2.StorageType
import app.core3.AppServices
import com.priratec.recovery.valuesper.helper.AppGlobals as AppContext
import ads.revenue.AdRequestLimiterKt as AdLimitManager
import kotlin.math.abs

// Decides whether an ad request may go out now; each refusal is reported with its reason.
suspend fun canRequest(authority: FontCacheKey): Boolean {
    val key = authority.authority

    // Variant 1 is refused whenever the data store is not configured, before any limit is read.
    if (authority.variant == 1 && !AppContext.getInstance().dataStore.isConfigured()) {
        authority.toString()
        AppContext.getInstance().dataStore.submitRequest(
            key = authority.cacheKeyWithLocale(),
            attributionSource = AttributionSource.AD,
            attributionType = AttributionType.BLOCKED,
            payload = mapOf(
                "reason" to "it is not channel user",
                "platform" to key
            )
        )
        return false
    }

    // A query equal to StorageType.UNLIMITED's value skips every limit, AdLimitManager included.
    if (authority.query == StorageType.UNLIMITED.value) {
        return true
    }

    val services = AppServices.instance
    // Without a store or a stored config, the answer rests on AdLimitManager alone.
    val store = services.pathUtils?.store ?: return !AdLimitManager.isRequestLimited(authority)
    val rateLimitConfig = store.get() ?: return !AdLimitManager.isRequestLimited(authority)
    val limits = rateLimitConfig.source

    if (rateLimitConfig.lastAccess > 0L) {
        // width is in minutes. With width 5, a lastAccess 200000 ms ago falls within 300000 ms and
        // is refused. Because of abs, a lastAccess up to 300000 ms in the future is refused too.
        if (abs(System.currentTimeMillis() - rateLimitConfig.lastAccess) <= limits.width * 60000L) {
            rateLimitConfig.toString()
            authority.toString()
            AppContext.getInstance().dataStore.submitRequest(
                key = authority.cacheKeyWithLocale(),
                attributionSource = AttributionSource.AD,
                attributionType = AttributionType.BLOCKED,
                payload = mapOf(
                    "reason" to "request cd",
                    "platform" to key
                )
            )
            return false
        }

        // Once the cooldown has passed, lastAccess is set to 0 on a fresh read and the record is
        // passed to store.delete.
        store.get()?.let {
            it.lastAccess = 0L
            store.delete(it)
        }
    }

    val logger = services.logger ?: return !AdLimitManager.isRequestLimited(authority)
    val currentTime = System.currentTimeMillis()
    // Counts REQUEST events over the last depth minutes. With depth 10, the window runs from
    // currentTime minus 600000 ms to currentTime.
    val requestCount = logger.events.count(
        EventType.REQUEST.code,
        currentTime - limits.depth * 60000L,
        currentTime
    )

    // Below height requests, AdLimitManager still has the final say. At height or more, the
    // request is refused.
    if (requestCount < limits.height) {
        return !AdLimitManager.isRequestLimited(authority)
    }

    rateLimitConfig.toString()
    authority.toString()

    AppContext.getInstance().dataStore.submitRequest(
        key = authority.cacheKeyWithLocale(),
        attributionSource = AttributionSource.AD,
        attributionType = AttributionType.BLOCKED,
        payload = mapOf(
            "reason" to "requests are too frequent",
            "platform" to key
        )
    )

    // On a fresh read, the refusal time is written to lastAccess and the record is passed to
    // store.delete.
    store.get()?.let {
        it.lastAccess = System.currentTimeMillis()
        store.delete(it)
    }

    return false
}
