package edgetoedge

import android.app.Activity
import android.view.View

/** Pads [view] by the system bars once attached (the same as [applyInsetsPadding]). */
fun applyWindowInsets(view: View, activity: Activity?) = applyInsetsPadding(view, activity)
