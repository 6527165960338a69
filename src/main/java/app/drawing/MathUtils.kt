package app.drawing

import kotlin.math.floor

/** Number helpers of the path drawing. */
object MathUtils {
    /** [value] wrapped into [0, [length]) (floor modulo). */
    @JvmStatic
    fun wrap(value: Float, length: Float): Float = value - length * floor(value / length)
}
