/*
 * Tests bidding and caps on the full-screen request under Robolectric. It replaces AppServices'
 * logger, connection, network and dataMgr with objects backed by data held in the test. The ad log
 * is a CopyOnWriteArrayList behind an AdRecordDataSource, so caps count exactly what the test puts
 * there. One test puts two cached TradPlus ads with different scores into the registry, another
 * gives AdMob a used-up cap, and a third counts config reads across preload rounds. @After nulls
 * the replaced services and clears the placement registry.
 */
package app.ads

import TalreDex.TradPlusInterstitialAd
import ad.bidding.store.AdPlatformRuleDataSource
import ad.bidding.store.AdConfigDao
import ad.bidding.store.AdRecordDataSource
import ad.bidding.store.ConfigDao
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.core2.AdCounterType
import app.core2.FileEntry
import app.core2.FontCacheSpec
import app.core2.FontCacheKey
import app.core2.Insets
import app.core2.MetricsRecord
import app.core2.Size3
import app.core2.StorageLocations
import app.ads.AdTestSupport.placements
import app.ads.AdTestSupport.shownAd
import app.core3.AppServices
import app.services.AttestationCallback
import app.services.AttestationService
import app.services.ServiceConnectionHolder
import app.services.SettingsStore
import calsaRel.LayoutHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.Shadows.shadowOf
import sdk.config.ChoiceListener
import sdk.config.DialogState
import sdk.config.SdkInitializer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Through the screens' full-screen request (LayoutHelper.awaitResult): with the ad rule's
 * custom-bidding switches on, the cached ads are compared by price; with a network's cap reached
 * (its platform rule against the ad log), the waterfall passes it by.
 */
@RunWith(RobolectricTestRunner::class)
class BiddingAndCapsTest {

    /**
     * Getters, so each use reads the current Koin and AppServices state.
     */
    private val state get() = GlobalContext.get().get<DialogState>()
    private val services get() = AppServices.instance

    /** The ad log (the ad database's ad records), as its DAO answers. */
    private val records = CopyOnWriteArrayList<FileEntry>()

    /**
     * All units use the api model; the id is "network-place".
     */
    private fun unit(place: String, network: String, priority: Int) =
        FontCacheKey(place, 1, "$network-$place", network, "api", priority, 0, 30, 0, null)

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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs awaitResult in the activity's lifecycleScope and waits until it returns. A null result
     * means no network filled.
     */
    private fun requestFullScreen(activity: FragmentActivity, placement: String): Any? {
        var ad: Any? = null
        var done = false
        activity.lifecycleScope.launch {
            ad = LayoutHelper.awaitResult(state, activity, placement)
            done = true
        }
        waitFor("the request") { done }
        return ad
    }

    @Before
    fun start() {
        runBlocking { GlobalContext.get().get<SdkInitializer>().startSdks() }
        // In this log, size holds a record's time and folder its network. getAdRecordsBefore takes
        // times strictly below the bound, while both counts use inclusive ranges.
        services.logger = AttestationCallback(object : AdRecordDataSource {
            override fun getAdRecordsBefore(beforeTime: Long) = records.filter { it.size < beforeTime }
            override fun countAdRecordsInTime(action: Int, millisecondsInRange: Long, sameSourceRange: Long) =
                records.count { it.type == action && it.size in millisecondsInRange..sameSourceRange }
            override fun insertAdRecords(adRecords: List<FileEntry>) { records.addAll(adRecords) }
            override fun deleteAdRecord(adRecord: FileEntry) { records.remove(adRecord) }
            override fun countAdRecords(action: Int, adSource: String, startTime: Long, endTime: Long, isCb: Int) =
                records.count { it.type == action && it.folder == adSource && it.size in startTime..endTime }
        })
    }

    @After
    fun stop() {
        // These AppServices fields are shared, so leaving them set would feed this test's rules
        // and log into later tests.
        services.connection = null
        services.network = null
        services.logger = null
        services.adConfig = null
        // The registry is a singleton and keeps cached ads across tests unless cleared.
        StorageAccessFlow.getInstance().uriResolver.registry.byPlacement.clear()
    }

    @Test
    fun theHigherBidWinsAndTheLowerIsKeptAsBackup() {
        // No placement rows, so the ad can only come from the registry's cached ads.
        placements()
        // The ad rule: custom bidding on (left), for full-screen ads (bottom).
        val rule = StorageLocations(1, Insets(0, 1, 1, 0, 0, 0), Insets(), Insets(), Insets(), Size3(0, 0, 0))
        // Wraps the rule in a ConfigDao whose writes do nothing, so get() always returns this
        // rule.
        services.connection = ServiceConnectionHolder(ServiceConnectionHolder.Service(object : ConfigDao {
            override fun get() = rule
            override fun delete(storageLocations: StorageLocations) {}
            override fun insert(storageLocations: StorageLocations) {}
        }))
        val registry = StorageAccessFlow.getInstance().uriResolver.registry
        // Both are TradPlus API ads marked as loaded now, with scores 0.8 and 2.5, stored under
        // the same key.
        val low = TradPlusInterstitialAd(unit("exit", "tradplus", 1), null).apply { score = 0.8; loadedAt = System.currentTimeMillis() }
        val high = TradPlusInterstitialAd(unit("exit", "tradplus", 2), null).apply { score = 2.5; loadedAt = System.currentTimeMillis() }
        registry.put("trad_plus_api", low)
        registry.put("trad_plus_api", high)

        val ad = requestFullScreen(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), "exit")

        assertTrue(ad is ChoiceListener)
        // The winning ad receives the request's callback; the losing ad gets none.
        assertNotNull("the higher bid is handed to the request", high.callback)
        assertNull("the lower bid is not used", low.callback)
        // The lower bid is still among the ready entries, so losing the comparison does not drop a
        // cached ad.
        assertTrue(registry.takeReadyEntries("trad_plus_api").contains(low))
    }

    @Test
    fun aNetworkPastItsCapIsNotAsked() {
        // AdMob has priority 1 and would normally be asked first.
        placements(unit("exit", "admob", 1), unit("exit", "tradplus", 2))
        // AdMob's platform rule allows one request a day; it has had one.
        val admobRule = MetricsRecord("admob", 1, 0, 0, 0, 0, 0, 0)
        services.network = AttestationService(object : AdPlatformRuleDataSource {
            override fun insertAdPlatformRules(keepList: java.util.ArrayList<*>?) {}
            // Only admob has a rule; any other source gets null, which leaves tradplus uncapped.
            override fun findAdPlatformRule(type: Int, source: String?) = admobRule.takeIf { source == "admob" }
            override fun deleteAdPlatformRules() {}
        })
        // One REQUEST record stamped now, which falls inside the day window and reaches the limit
        // of one.
        records.add(FileEntry(0, "admob-exit", "admob", AdCounterType.REQUEST.code, System.currentTimeMillis(), "api", 1))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val ad = requestFullScreen(activity, "exit") as ChoiceListener
        ad.attest(activity) {}

        val shown = texts(shownAd(activity).window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("tradplus-exit") })
        // The log still has one admob request, so the capped network was never asked and nothing
        // new was logged.
        assertEquals(1, records.count { it.folder == "admob" && it.type == AdCounterType.REQUEST.code })
    }

    /** The preload loop tops up the bidding units on each refresh signal, the second as the first. */
    @Test
    fun thePreloadRunsASecondRound() {
        val reads = AtomicInteger()
        val rows = services.dataMgr!!.dao
        // Forwards every DAO call to the real rows except getAll, which returns one TradPlus
        // bidding spec and counts each read.
        services.dataMgr = SettingsStore(object : AdConfigDao by rows {
            override fun getAll(): List<Any?> = listOf(FontCacheSpec(0, 30, 1L, "trad_plus", "tp-bid", "api")).also { reads.incrementAndGet() }
        })
        val cache = StorageAccessFlow.getInstance().uriResolver
        // The number of entries one strategy yields is taken as the reads per round. If it is 2,
        // the first wait ends at 2 reads and the second at 4.
        val perRound = cache.createStrategy().entries().size
        cache.signalRefresh()
        waitFor("a first round") { reads.get() >= perRound }
        cache.signalRefresh()
        waitFor("a second round") { reads.get() >= 2 * perRound }
    }
}
