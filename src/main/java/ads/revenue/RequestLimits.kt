package ads.revenue

import app.core2.FontCacheKey

/** Whether a network's caps refuse the unit now (AdRequestLimiterKt.isRequestLimited). */
fun isRequestLimited(unit: FontCacheKey): Boolean = AdRequestLimiterKt.isRequestLimited(unit)
