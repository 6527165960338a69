package BitHashUtil

import android.view.View
import app.tracking.VisibilityEntry
import java.lang.ref.WeakReference

/** One ad view whose time on screen is measured: its id, the view and its viewability state. */
class TrackedView(view: View, @JvmField val viewId: String, @JvmField val visibility: VisibilityEntry) {
    @JvmField
    val viewRef = WeakReference(view)
}
