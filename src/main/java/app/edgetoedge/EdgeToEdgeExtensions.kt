package app.edgetoedge

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity

/*
 * The edge-to-edge helpers (edgetoedge/EdgeToEdge.kt) in the receiver form that the settings,
 * feedback and junk screens call them by through this package.
 */

/** Lays the activity out behind the system bars ([edgetoedge.enableEdgeToEdge]). */
fun ComponentActivity.enableEdgeToEdge() = edgetoedge.enableEdgeToEdge(this)

/** Pads this view by the system bars once attached ([edgetoedge.applyInsetsPadding]). */
fun View.applyInsetsPadding(activity: Activity?) = edgetoedge.applyInsetsPadding(this, activity)
