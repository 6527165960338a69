package app.base

import kotlin.math.roundToLong

/** Rounds a price (in hundredths) to the nearest whole hundredth. */
open class PriceRounder(i: Int) : BaseWrapper(i) {
    companion object {
        @JvmStatic
        fun round(value: Double): Double = value.roundToLong().toDouble()
    }
}
