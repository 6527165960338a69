package impression

import ads.revenue.AdRevenueTracker
import adsource.AdSourceType
import app.core2.FontCacheKey

/**
 * A paid impression the app reports itself (a custom bid's shown ad, whose revenue no network
 * reports): it goes out as a Facebook value event ([AdRevenueTracker.logPurchaseEvent]).
 */
object ImpressionTracker {
    @JvmStatic
    fun track(source: AdSourceType, unit: FontCacheKey, valueMicros: Long) {
        AdRevenueTracker.logPurchaseEvent(unit, valueMicros)
    }
}
