package app.tracking

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AdPlaceholder
import java.util.concurrent.TimeUnit

/** Issue 26: a shown ad view on screen gives one impression; a hidden one none. */
@RunWith(RobolectricTestRunner::class)
class ViewabilityTest {

    /** The ad's measurement web view: counts the hierarchy the bridge sends it. */
    class ScriptView(activity: Activity) : WebView(activity) {
        val hierarchies = mutableListOf<String>()

        override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
            if (script.contains("setNativeViewHierarchy")) hierarchies.add(script)
        }
    }

    private fun passes(count: Int) {
        repeat(count) {
            shadowOf(Looper.getMainLooper()).idleFor(ViewabilityWalker.INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun showAd(activity: Activity, visibility: Int): Pair<View, ScriptView> {
        val root = FrameLayout(activity)
        val ad = AdPlaceholder.view(activity, "banner")
        ad.visibility = visibility
        root.addView(ad, FrameLayout.LayoutParams(320, 50))
        activity.setContentView(root)
        shadowOf(Looper.getMainLooper()).idle()
        return ad to ScriptView(activity)
    }

    @Test
    fun adOnScreenGivesOneImpression() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val (ad, script) = showAd(activity, View.INVISIBLE)
        val tracked = ViewabilityWalker.track(ad, script, "session-1")
        passes(3)
        assertNotEquals(VisibilityEntry.State.AD_STATE_VISIBLE, tracked.visibility.state)

        // The ad comes on screen and stays there for several passes.
        ad.visibility = View.VISIBLE
        passes(6)
        assertEquals(VisibilityEntry.State.AD_STATE_VISIBLE, tracked.visibility.state)
        assertEquals(1, script.hierarchies.count { it.contains("session-1") && it.contains("\"views\":[{") })
        ViewabilityWalker.stop(tracked)
        passes(2)
    }

    @Test
    fun adThatStaysHiddenGivesNone() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val (ad, script) = showAd(activity, View.GONE)
        val tracked = ViewabilityWalker.track(ad, script, "session-2")
        passes(6)
        assertEquals(VisibilityEntry.State.AD_STATE_NOTVISIBLE, tracked.visibility.state)
        assertEquals(0, script.hierarchies.count { it.contains("\"views\":[{") })
        ViewabilityWalker.stop(tracked)
        passes(2)
    }
}
