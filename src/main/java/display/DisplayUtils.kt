package display

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/** Sizes in pixels for the screen the context shows on. */
object DisplayUtils {
    /** [dp] density-independent pixels in pixels (the system's metrics without a context). */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Float {
        val metrics = (context?.resources ?: Resources.getSystem()).displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    /** [dpToPx] under its other name. */
    @JvmStatic
    fun dp(context: Context?, dp: Float): Float = dpToPx(context, dp)
}
