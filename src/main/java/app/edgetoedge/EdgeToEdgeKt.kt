/*
 * Two top-level helpers set up edge-to-edge layout: applySystemBarPadding queues a TaskRunnable of
 * type 0 that pads a view by the system bar insets. enableEdgeToEdge picks an EdgeToEdgeImpl by
 * API level and hands it two ButtonConfig styles and dark-mode flags.
 */
package app.edgetoedge

import android.app.Activity
import android.content.res.Resources
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dialog2.ButtonConfig
import edgetoedge.DarkModeDetector
import edgetoedge.EdgeToEdgeApi26
import edgetoedge.EdgeToEdgeApi29
import edgetoedge.EdgeToEdgeBase
import edgetoedge.EdgeToEdgeColors
import edgetoedge.EdgeToEdgeImpl

// Pads the view by the system bar insets once it has been attached
fun applySystemBarPadding(view: View, activity: Activity?) {
    // Posting defers the inset read until the view's queue runs it.
    view.post(TaskRunnable(0, activity, view))
}

fun enableEdgeToEdge(activity: AppCompatActivity) {
    val detectDarkMode: (Resources) -> Boolean = DarkModeDetector.INSTANCE
    val style = ButtonConfig(0, 0, detectDarkMode)
    // The first style has zero colors, while the second uses the light and dark scrims; both share
    // one dark-mode detector.
    val style2 = ButtonConfig(EdgeToEdgeColors.lightScrim, EdgeToEdgeColors.darkScrim, detectDarkMode)
    val decorView = activity.window.decorView
    val statusBarIsDark = detectDarkMode(decorView.resources)
    // Both flags come from the same detector on the same resources, so they always match.
    val navigationBarIsDark = detectDarkMode(decorView.resources)

    val sdkInt = Build.VERSION.SDK_INT
    // API 29 and up, 26 to 28, and older each get their own implementation.
    val impl: EdgeToEdgeImpl = if (sdkInt >= 29) {
        EdgeToEdgeApi29()
    } else if (sdkInt >= 26) {
        EdgeToEdgeApi26()
    } else {
        EdgeToEdgeBase()
    }
    val window = activity.window
    impl.setUp(style, style2, window, decorView, statusBarIsDark, navigationBarIsDark)
}
