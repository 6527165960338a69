package edgetoedge

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge as enableLibraryEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/*
 * The screens' edge-to-edge helpers. app/edgetoedge/EdgeToEdgeKt.kt is a copy of androidx.activity's
 * EdgeToEdge (its EdgeToEdgeApi26/29 and SystemBarStyle are the library's internals): the screens get
 * the library's own. The inset padding is what app.edgetoedge.TaskRunnable kind 0 does.
 */

/** Lays the activity out behind the status and navigation bars (androidx.activity's EdgeToEdge). */
fun enableEdgeToEdge(activity: ComponentActivity) {
    activity.enableLibraryEdgeToEdge()
}

@JvmName("enableEdgeToEdgeOnSelf")
fun ComponentActivity.enableEdgeToEdge() {
    enableEdgeToEdge(this)
}

/** Once attached, pads the view's top and bottom by the system bars (status, navigation, caption). */
fun applyInsetsPadding(view: View, activity: Activity?) {
    view.post {
        if (activity != null) {
            val rootInsets = ViewCompat.getRootWindowInsets(activity.window.decorView)
            val bars = rootInsets?.getInsets(WindowInsetsCompat.Type.systemBars())
            if (bars != null) {
                view.setPadding(view.paddingLeft, bars.top, view.paddingRight, bars.bottom)
            }
        }
    }
}
