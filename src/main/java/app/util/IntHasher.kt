package app.util

import android.content.Context
import android.util.TypedValue

/** Screen-size helpers of the lists. */
object IntHasher {
    /** [dp] density-independent pixels in pixels of [context]'s screen. */
    @JvmStatic
    fun dpToPixels(context: Context?, dp: Float): Float {
        val metrics = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }
}
