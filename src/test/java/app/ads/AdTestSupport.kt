package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core2.FontCacheKey
import app.core3.AppServices
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the ad tests share. */
object AdTestSupport {

    /** Puts [units] as the placement rows of the ad database that the app's start opened. */
    fun placements(vararg units: FontCacheKey) {
        val rows = AppServices.instance.database!!.getVideoDao()
        rows.deleteAll()
        rows.insert(arrayListOf(*units))
    }

    fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The full-screen ad that [screen] started in an activity of its own, created as the system would. */
    fun shownAd(screen: Activity): Activity {
        val intent = shadowOf(screen).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /** Closes a shown full-screen ad by its close mark. */
    fun close(ad: Activity) = findText(ad.window.decorView, "\u00d7")!!.performClick()
}
