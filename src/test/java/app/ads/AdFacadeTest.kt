/*
 * Exercises the ad facade end to end under Robolectric, through Koin's SdkInitializer and
 * DialogState and the LayoutHelper and AdHelper calls that the screens use. Each test writes its
 * placement rows with AdTestSupport.placements and requests a full-screen, native, banner or
 * app-open ad from a Robolectric activity. It then idles the main looper until the result arrives
 * or the shown view carries the expected text. Clearing PAGSdk.context or TUSDK.context makes that
 * network fail, which moves the waterfall on to the next unit. @Before sets both contexts again
 * before each test.
 */
package app.ads

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.core2.FontCacheKey
import app.ads.AdTestSupport.close
import app.ads.AdTestSupport.placements
import app.ads.AdTestSupport.shownAd
import com.priratec.recovery.valuesper.ui.home.HomeActivity
import calsaRel.LayoutHelper
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.thinkup.core.api.TUSDK
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.config.ChoiceListener
import sdk.config.DialogResult
import sdk.config.DialogState
import sdk.config.DismissCallback
import sdk.config.SdkInitializer
import support.AdHelper

/**
 * The ad facade as the screens reach it (Koin's DialogState and SdkInitializer, LayoutHelper,
 * AdHelper): the placements' ad units come from the ad database's placement rows (here through its
 * DAO), each unit's network is one of the SDK stand-ins. Pangle and ThinkUp fail their loads while
 * their SDK has no context (what their stand-ins expose), the others fill.
 */
@RunWith(RobolectricTestRunner::class)
class AdFacadeTest {

    /**
     * Getters, so each use resolves from Koin's global context.
     */
    private val sdk get() = GlobalContext.get().get<SdkInitializer>()
    private val state get() = GlobalContext.get().get<DialogState>()

    /**
     * The unit id is "network-place". For example, unit("exit", "admob", "api", 3) has id
     * "admob-exit", which the shown ad's text is checked for.
     */
    private fun unit(place: String, network: String, model: String, priority: Int) =
        FontCacheKey(place, 1, "$network-$place", network, model, priority, 0, 30, 0, null)

    /**
     * Runs the main looper's due tasks on each pass and fails with an IllegalStateException after
     * ten seconds.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun screen(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Collects every TextView's text, depth first; any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Before
    fun start() {
        runBlocking { sdk.startSdks() }
        // A test that stops Pangle or ThinkUp leaves them stopped; the start does not run twice.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        PAGSdk.context = app
        TUSDK.context = app
        // Waits half a second of wall time while idling the looper, so callbacks posted by the SDK
        // start run before the test body.
        val until = System.currentTimeMillis() + 500
        waitFor("the SDKs' start callbacks") { System.currentTimeMillis() > until }
    }

    @Test
    fun fullScreenAdComesFromTheFirstNetworkThatFillsAndItsCloseResumesTheScreen() {
        // Priorities 1, 2 and 3. Pangle and topon fail once their contexts are cleared, so admob,
        // the third, fills.
        placements(unit("exit", "pangle", "api", 1), unit("exit", "topon", "api", 2), unit("exit", "admob", "api", 3))
        PAGSdk.context = null
        TUSDK.context = null
        val activity = screen()
        var ad: Any? = null
        var loaded = false
        activity.lifecycleScope.launch {
            ad = LayoutHelper.awaitResult(state, activity, "exit")
            loaded = true
        }
        waitFor("the ad") { loaded }
        val choice = ad as ChoiceListener
        assertTrue(choice.isAvailable)

        var resumed = false
        // The callback runs only after the shown ad is closed.
        choice.attest(activity) { resumed = true }
        val shown = shownAd(activity)
        // The shown activity displays the unit id, so "admob-exit" proves which network filled.
        assertTrue(texts(shown.window.decorView).any { it.contains("admob-exit") })
        close(shown)
        waitFor("the screen to go on") { resumed }
        // Closing finishes the ad's own activity.
        assertTrue(shown.isFinishing)
    }

    @Test
    fun whenEveryNetworkFailsTheScreenGoesOnWithoutAnAd() {
        placements(unit("exit", "pangle", "api", 1), unit("exit", "topon", "api", 2))
        PAGSdk.context = null
        TUSDK.context = null
        val activity = screen()
        // Starts non-null, so the null check below proves that awaitResult returned null rather
        // than never assigning.
        var ad: Any? = "none yet"
        var loaded = false
        activity.lifecycleScope.launch {
            ad = LayoutHelper.awaitResult(state, activity, "exit")
            loaded = true
        }
        waitFor("the waterfall's end") { loaded }
        assertNull(ad)
    }

    @Test
    fun nativeAdBindsIntoItsLayout() {
        // @Before has set Pangle's context, so the Pangle native unit can fill.
        placements(unit("list", "pangle", "native", 1))
        val activity = screen()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        var result: DialogResult? = null
        var loaded = false
        activity.lifecycleScope.launch {
            result = LayoutHelper.awaitDialogResult(state, activity, "list")
            loaded = true
        }
        waitFor("the native ad") { loaded }
        assertNotNull(result)
        // An empty DismissCallback, because the test only checks the bound views.
        LayoutHelper.bindLayout(result!!, activity, container, LayoutHelper.itemLayout, object : DismissCallback<DialogResult> {})
        waitFor("the bound ad") { container.childCount > 0 }
        assertTrue(texts(container).any { it.isNotEmpty() })
        // The bound item layout contains the view with id nr.
        assertNotNull(container.findViewById<TextView>(com.priratec.recovery.valuesper.R.id.nr))
    }

    /** Home loads its native ad again when it is brought back with a new intent (its load from onCreate may find it not yet created). */
    @Test
    fun admobNativeAdShowsOnHome() {
        placements(unit("", "admob", "native", 1))
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity::class.java)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().newIntent(intent).get()
        waitFor("home's native ad") { texts(home.binding.adContainer).contains("AdMob native admob-") }
    }

    @Test
    fun bannerLoadsIntoItsContainer() {
        // Pangle is first but has no context, so the banner comes from admob, the second unit.
        placements(unit(AdHelper.bannerPlacement, "pangle", "banner", 1), unit(AdHelper.bannerPlacement, "admob", "banner", 2))
        PAGSdk.context = null
        val activity = screen()
        val footer = FrameLayout(activity)
        activity.setContentView(footer)
        AdHelper.loadBanner(footer, activity)
        waitFor("the banner") { texts(footer).any { it.contains("admob-${AdHelper.bannerPlacement}") } }
        // A filled banner leaves its container visible.
        assertEquals(View.VISIBLE, footer.visibility)
    }

    @Test
    fun appOpenAdShowsWhenTheAppComesBackToTheForeground() {
        // The app-open placement's name is hidden (blank).
        placements(unit("", "admob", "open", 1))
        // the app's first activity asks for this permission; granted, it starts no request screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Pausing, stopping and restarting the activity sends the app to the background and back,
        // which triggers the app-open ad.
        screen.pause().stop().start().resume()
        // Polls until the activity has queued a start, which is the ad's own activity.
        waitFor("the app-open ad") { shadowOf(screen.get()).peekNextStartedActivity() != null }
        assertTrue(texts(shownAd(screen.get()).window.decorView).any { it.contains("app-open admob-") })
    }

    @Test
    fun startInitialisesEachNetworkOnceInTheAppsOrder() {
        // Runs a second time after @Before's start. Each network still appears once, so a repeated
        // start adds nothing.
        runBlocking { sdk.startSdks() }
        val started = StorageAccessFlow.getInstance().mediaRegistry.started.toList()
        // The networks are initialised in this fixed order.
        assertEquals(listOf("admob", "pangle", "topon", "tradplus", "meta"), started)
        assertTrue(sdk.isReady())
    }
}
