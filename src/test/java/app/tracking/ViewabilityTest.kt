package app.tracking

import android.content.Intent
import android.os.Looper
import android.view.View
import app.core2.FontCacheKey
import app.ads.AdTestSupport.placements
import app.visibility.SessionRegistry
import com.priratec.recovery.valuesper.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import support.AdHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import sdk.config.SdkInitializer

/**
 * The home screen's banner is measured once it is in its container; on screen it gives
 * one impression (its session becomes visible), kept hidden it gives none.
 */
@RunWith(RobolectricTestRunner::class)
class ViewabilityTest {

    /** The banner placement's one unit (AdMob's stand-in fills) in the ad database. */
    @Before
    fun placements() {
        val unit = FontCacheKey(AdHelper.bannerPlacement, 1, "admob-banner", "admob", "banner", 1, 0, 30, 0, null)
        placements(unit)
        // The start screen has started the ad SDKs before home opens.
        runBlocking { GlobalContext.get().get<SdkInitializer>().startSdks() }
    }

    /** Home as MainActivity opens it: a new task, with nothing else in the intent. */
    private fun home(): ActivityController<HomeActivity> {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
    }

    /** The measured session of the banner in home's footer, once the banner is there. */
    private fun banner(home: HomeActivity) = SessionRegistry.instance.sessions.singleOrNull {
        it.viewRef.get()?.parent == home.binding.footerPanel
    }

    /** Runs the main thread (and the measuring passes) until [condition] holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(ViewabilityWalker.INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun bannerOnScreenGivesOneImpression() {
        val home = home().get()
        waitFor("the banner's measured session") { banner(home) != null }
        val banner = banner(home)!!
        waitFor("the impression") { banner.visibility.state == VisibilityEntry.State.AD_STATE_VISIBLE }
        assertEquals(View.VISIBLE, home.binding.footerPanel.visibility)
        assertEquals(1, SessionRegistry.instance.sessions.count { it.viewRef.get() == banner.viewRef.get() })
    }

    @Test
    fun bannerOfAScreenInTheBackgroundGivesNone() {
        // The user leaves home before its banner arrives: the system hides a stopped screen's
        // window (Robolectric's stop leaves it shown, so the test hides it as the system does).
        val controller = home()
        val home = controller.get()
        home.window.decorView.visibility = View.INVISIBLE
        controller.pause().stop()
        waitFor("the banner's measured session") { banner(home) != null }
        val banner = banner(home)!!
        waitFor("a measuring pass") { banner.visibility.state != VisibilityEntry.State.AD_STATE_IDLE }
        waitFor("more passes") { System.currentTimeMillis() > banner.visibility.startTime + 1_000 }
        assertEquals(VisibilityEntry.State.AD_STATE_NOTVISIBLE, banner.visibility.state)
        assertTrue(banner.viewRef.get()!!.isAttachedToWindow)
    }
}
