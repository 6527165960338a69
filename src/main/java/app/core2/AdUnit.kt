package app.core2

/** An ad unit (the bidding's name for the ad-unit row). */
typealias AdUnit = FontCacheKey
