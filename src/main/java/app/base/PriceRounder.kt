package app.base

import kotlin.math.roundToLong

/** Rounds a price (in hundredths) to the nearest whole hundredth. */
object PriceRounder {
    @JvmStatic
    fun round(value: Double): Double = value.roundToLong().toDouble()
}
