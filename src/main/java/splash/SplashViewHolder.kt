package splash

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.priratec.recovery.valuesper.R

/**
 * Covers an activity's window with a plain view of the splash colour (R.color.w8) while a step or an
 * ad is being prepared, and takes the cover away again (app.edgetoedge.TaskRunnable's last kind).
 */
class SplashViewHolder() {
    constructor(activity: Activity?) : this()

    var coverView: View? = null

    fun show(activity: Activity?) {
        if (activity == null || coverView != null) return
        val layout = activity.window.decorView as ViewGroup
        val view = ImageView(activity.applicationContext)
        val color = ContextCompat.getColor(activity, R.color.w8)
        view.setBackgroundColor(color)
        view.setImageDrawable(ColorDrawable(color))
        coverView = view
        layout.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Shows the cover for [durationMs], then takes it away and runs [onDone]. */
    fun show(activity: Activity?, text: String, durationMs: Long, onDone: () -> Unit) {
        show(activity)
        val cover = coverView ?: return onDone()
        cover.postDelayed({
            hide(activity)
            onDone()
        }, durationMs.coerceAtLeast(0L))
    }

    fun hide(activity: Activity?) {
        val view = coverView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        coverView = null
    }

    fun dismiss(activity: Activity?) = hide(activity)

    fun detach(activity: Activity?) = hide(activity)

    fun release(activity: Activity?) = hide(activity)
}
