package com.priratec.recovery.valuesper.common.layoutView.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/**
 * A frame whose content is clipped to a rectangle with round corners (the photo preview of the
 * detail screen, layout dp).
 */
class CircularRoundCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Corner radius in pixels. */
    var cornerRadius: Float = CORNER_RADIUS_DP * resources.displayMetrics.density
        set(value) {
            field = value
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }

    private companion object {
        const val CORNER_RADIUS_DP = 12f
    }
}
