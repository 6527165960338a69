/*
 * Makes visible what the app reports for a paid ad impression. Shadows record Adjust's
 * trackAdRevenue and Facebook's implicit purchase logging in static lists, and they turn
 * Facebook's logger constructors into no-ops. Each test starts the SDKs and sets up one TradPlus
 * exit unit and a conversion config through anonymous DAO objects, with the impression switch set
 * as the test chooses. It then requests the exit ad from a Robolectric activity, shows it, and
 * waits until Adjust has received revenue. @After clears the lists and the static configs.
 */
package ads.revenue

import ad.bidding.store.ConversionConfigDao
import ad.bidding.store.SmartAdDao
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.AdTestSupport.shownAd
import app.core2.FontCacheKey
import app.core3.AppServices
import app.services.AdConfigSource
import calsaRel.LayoutHelper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.facebook.AccessToken
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.InternalAppEventsLogger
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import metrics.SampleRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import sdk.config.ChoiceListener
import sdk.config.DialogState
import sdk.config.SdkInitializer
import java.math.BigDecimal
import java.util.Collections
import java.util.Currency

/** Adjust, which the app's start registers (it makes no Adjust start call): the ad revenues it hears are kept. */
@Implements(Adjust::class)
class ShadowAdjust {
    companion object {
        /**
         * A synchronized list, because revenue may arrive off the test thread while waitFor polls
         * it.
         */
        val revenues: MutableList<AdjustAdRevenue> = Collections.synchronizedList(mutableListOf())

        @JvmStatic
        @Implementation
        fun trackAdRevenue(revenue: AdjustAdRevenue) {
            revenues.add(revenue)
        }
    }
}

/** Facebook's logger underneath, which would need the started Facebook SDK. */
@Implements(AppEventsLoggerImpl::class)
class ShadowAppEventsLoggerImpl {
    /**
     * The empty body replaces the real constructor, so the real one never runs.
     */
    @Implementation
    fun __constructor__(activityName: String?, applicationId: String?, accessToken: AccessToken?) {
    }
}

/** Facebook's app-events logger for the tests: the purchases (value events) logged are kept. */
@Implements(InternalAppEventsLogger::class)
class ShadowInternalAppEventsLogger {
    @Implementation
    fun __constructor__(context: Context, applicationId: String?) {
    }

    @Implementation
    fun logPurchaseImplicitly(purchaseAmount: BigDecimal, currency: Currency, parameters: Bundle?) {
        // Only the amount is kept. Currency and parameters are dropped, so the tests compare
        // amounts alone.
        purchases.add(purchaseAmount)
    }

    companion object {
        /**
         * Synchronized for the same reason as the Adjust list.
         */
        val purchases: MutableList<BigDecimal> = Collections.synchronizedList(mutableListOf())
    }
}

/**
 * Revenue: a shown ad's paid impression (here TradPlus's, through the screens' full-screen
 * request) reaches the started attribution SDKs, and Facebook as a value event only while the
 * conversion config's impression switch is on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowInternalAppEventsLogger::class, ShadowAppEventsLoggerImpl::class, ShadowAdjust::class],
    instrumentedPackages = ["com.facebook.appevents"],
)
class RevenueReportingTest {

    /**
     * Each pass runs the main looper's due tasks; without that, callbacks posted there would never
     * run. After ten seconds, check throws an IllegalStateException naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun showAdWith(fbAdImpressionSwitch: Long) {
        runBlocking { GlobalContext.get().get<SdkInitializer>().startSdks() }
        // A full-screen TradPlus unit for the exit placement with model api, built the same way as
        // the facade tests' units.
        val unit = FontCacheKey("exit", 1, "tradplus-exit", "tradplus", "api", 1, 0, 30, 0, null)
        // queryByScene filters by the key's family, so only the "exit" scene returns the unit and
        // other placements get nothing.
        AppServices.instance.adConfig = AdConfigSource(object : SmartAdDao {
            override fun deleteAll() {}
            override fun count(): Long = 1
            override fun insert(list: java.util.ArrayList<*>?) {}
            override fun queryByScene(scene: String): List<FontCacheKey> = listOf(unit).filter { it.family == scene }
        })
        // The last argument is the impression switch under test.
        val config = SampleRecord(0, emptyList(), null, emptyList(), 1, fbAdImpressionSwitch)
        ConversionConfigDao.current = object : ConversionConfigDao {
            override fun deleteAllConversionConfigs() {}
            override fun insertConversionConfig(record: SampleRecord) {}
            override fun getConversionConfig() = config
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var ad: Any? = null
        var done = false
        // awaitResult suspends, so it runs in the activity's lifecycleScope, and the flag tells
        // waitFor when it has returned.
        activity.lifecycleScope.launch {
            ad = LayoutHelper.awaitResult(GlobalContext.get().get<DialogState>(), activity, "exit")
            done = true
        }
        waitFor("the ad") { done }
        (ad as ChoiceListener).attest(activity) {}
        // Creates the activity the ad started. The test then waits until Adjust hears the revenue,
        // which marks the impression as done.
        shownAd(activity)
        waitFor("the paid impression") { ShadowAdjust.revenues.isNotEmpty() }
    }

    @After
    fun stop() {
        // The lists live in the shadows' companions and would otherwise carry over into the next
        // test.
        ShadowAdjust.revenues.clear()
        AppServices.instance.adConfig = null
        ConversionConfigDao.current = null
        ShadowInternalAppEventsLogger.purchases.clear()
    }

    @Test
    fun aPaidImpressionReachesTheAttributionSdkAndFacebookWhenItsSwitchIsOn() {
        showAdWith(fbAdImpressionSwitch = 1)
        // TradPlus is reported under Adjust's generic source, 1000 micros as 0.001 USD.
        assertEquals(listOf("publisher_sdk" to 0.001), ShadowAdjust.revenues.map { it.source to it.revenue })
        // With the switch at 1, Facebook gets the same 0.001 as a BigDecimal purchase.
        assertEquals(listOf(BigDecimal("0.001")), ShadowInternalAppEventsLogger.purchases.toList())
    }

    @Test
    fun facebookHearsNothingWhenItsSwitchIsOff() {
        showAdWith(fbAdImpressionSwitch = 0)
        // showAdWith has already waited for Adjust's revenue, yet with switch 0 Facebook's list
        // stays empty.
        assertEquals(emptyList<BigDecimal>(), ShadowInternalAppEventsLogger.purchases.toList())
    }
}
