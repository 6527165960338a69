package mathutil

import kotlin.math.ceil

/** The smallest whole number not below [value] (an image's sample size from its scale). */
fun roundUp(value: Float): Int = ceil(value).toInt()
