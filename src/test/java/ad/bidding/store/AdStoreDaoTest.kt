/*
 * Drives the ad database that the app's start opens. A remote ad config and a conversion config
 * are set as the remote-config client's defaults, and a cloud-config trigger is started so that
 * its refresh callback writes them into the DAOs, whose rows the first test reads back. Other
 * tests call DAOs directly: the ad log's ten-minute window behind canRequest and the removal of
 * old records, the log-event table and its blacklist, and the CMS levels. The network monitor's
 * registration is global, so it is stopped after each test.
 */
package ad.bidding.store

import ads.revenue.canRequest
import app.analytics.ServerTestSupport
import app.analytics3.LogRecord
import app.analytics3.MeasuredEntry
import app.analytics3.TimestampedText
import app.connectivity.CloudConfigTriggerConfig
import app.connectivity.NetworkMonitor
import app.core2.AdEventType
import app.core2.FileEntry
import app.core2.TextStyle
import app.core3.AppServices
import app.edgetoedge.ConfigRefreshCallback
import app.remoteconfig.ClientConfig
import app.remoteconfig.ConfigFetcher
import com.priratec.recovery.valuesper.helper.AppGlobals
import com.priratec.recovery.valuesper.helper.database.SmartDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ad database as the app's start opens it, and the remote ad config written into it. */
@RunWith(RobolectricTestRunner::class)
class AdStoreDaoTest {

    /**
     * Robolectric's application, also the context that the config client and the network monitor
     * are built with.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The database the app's start opened (SmartBusiness.init). */
    private val db: SmartDatabase get() = AppServices.instance.database!!

    /**
     * NetworkMonitor.registration is static. If it were not stopped, the trigger started in
     * applyRemoteConfig would keep running into the next test.
     */
    @After
    fun stop() {
        NetworkMonitor.registration?.stop()
        NetworkMonitor.registration = null
    }

    /**
     * The home units have priorities 2, 1 and 3 to test ordering, and the exit unit is the one the
     * gate test counts. Frequency number 2 with interval 10 gives two requests per ten minutes.
     * The pangle source rule has show 5, and the bidding entry gives bid-1 for admob/api.
     */
    private val adConfig = """
        {"version": 3,
         "data": [{"scene": "home", "category": 1, "cacheSwitch": 1, "validTime": 30, "channelSwitch": 0, "data": [
             {"adId": "unit-b", "adSource": "pangle", "model": "native", "priority": 2},
             {"adId": "unit-a", "adSource": "admob", "model": "native", "priority": 1},
             {"adId": "unit-c", "adSource": "tradplus", "model": "native", "priority": 3}]},
           {"scene": "exit", "category": 2, "data": [{"adId": "unit-x", "adSource": "admob", "model": "api", "priority": 1}]}],
         "rule": {"switch": {"lorlaTecSwitch": 1}, "frequency": {"cd": 0, "number": 2, "interval": 10},
                  "source": [{"adSource": "pangle", "request": 50, "show": 5}]},
         "address": {"log": "https://log.example/", "config": "https://config.example/"},
         "cms": {"eventBlacklist": ["noisy"], "aliveInterval": 90},
         "lorlaTec": {"taskInterval": 15, "initInterval": 5,
                      "bidding": [{"adSource": "admob", "validTime": 60, "data": [{"num": 2, "adId": "bid-1", "model": "api"}]}]}}
    """.trimIndent()

    /**
     * Read back in the first test: the aeo list, baseThreshold 0.2 as the sample mean, and switch
     * 0.
     */
    private val conversionConfig = """{"version": 1, "aeo": [1.5, 2.5], "vo": {"voSwitch": 1, "baseThreshold": 0.2, "stepThreshold": 0.1}, "ltv": [3.0], "fbAdImpressionSwitch": 0}"""

    /** The config the remote-config client holds (its fetch fails: hidden cipher names), applied on a refresh. */
    private fun applyRemoteConfig() {
        ServerTestSupport.start()
        // The session is created if AppGlobals has none. Its two fields are then set to the same
        // key names that the defaults below are stored under.
        val session = AppGlobals.getInstance().session ?: TextStyle().also { AppGlobals.getInstance().session = it }
        session.color = "ad_config"
        session.backgroundColor = "conversion_config"
        val config = ConfigFetcher.factory.create(app, ClientConfig("", "app-key", "0123456789abcdef"))
        // setDefaults suspends, so runBlocking waits until both JSON strings are stored before the
        // client is published as the manager.
        runBlocking { config.setDefaults(linkedMapOf("ad_config" to adConfig, "conversion_config" to conversionConfig)) }
        AppGlobals.getInstance().manager = config
        // The cloud-config trigger refreshes at once on its first start.
        NetworkMonitor.start(app, CloudConfigTriggerConfig(3_600_000L, 300_000L, "ad_store_test", ConfigRefreshCallback(AppGlobals.getInstance())))
        // The config is ready when a setting row exists and there are four placement rows, one for
        // each unit in adConfig (three home, one exit).
        waitFor { db.getSettingDao().getState() != null && db.getVideoDao().count() == 4L }
    }

    @Test
    fun remoteConfigLandsInTheTablesAndPlacementsReadBackInWaterfallOrder() {
        applyRemoteConfig()

        // Units come back sorted by priority: unit-a (1), unit-b (2), unit-c (3), not in the
        // JSON's order.
        val home = AppServices.instance.adConfig!!.repository.findByPlacement("home")
        assertEquals(listOf("unit-a", "unit-b", "unit-c"), home.map { it.adUnitId() })
        assertEquals(listOf("admob", "pangle", "tradplus"), home.map { it.registryId })
        // The scene's validTime of 30 is stored in the unit's height field.
        assertEquals(30, home.first().height)

        val rule = AppServices.instance.pathUtils!!.store.get()!!
        assertEquals(1, rule.adSwitch.lorlaTecSwitch)
        assertEquals(2, rule.frequency.number)
        // The source rule is stored under type 0 only, so looking it up under type 1 gives null.
        assertEquals(5, db.getThumbDao().findAdPlatformRule(0, "pangle")!!.showLimit)
        assertNull(db.getThumbDao().findAdPlatformRule(1, "pangle"))
        assertEquals("https://log.example/", db.getTrashDao().get()!!.urlLog)
        assertEquals("noisy", db.getFolderDao().findBlackLogEvent("noisy")?.eventName)
        // The CMS aliveInterval of 90 is stored as the width of the album row.
        assertEquals(90, db.getAlbumDao().get()!!.width)
        assertEquals(15, db.getLogDao().getLatest()!!.taskInterval)
        // The lorlaTec bidding entry is kept in the settings registry, keyed by source and model.
        assertEquals("bid-1", AppServices.instance.settings!!.registry.get("admob", "api")!!.adId)

        // ConversionConfigDao.current is static; the refresh sets it.
        val conversion = ConversionConfigDao.current!!.getConversionConfig()!!
        assertEquals(listOf(1.5, 2.5), conversion.aeo)
        // The vo block's baseThreshold is read back as the mean, and a delta of 0.0 demands an
        // exact match.
        assertEquals(0.2, conversion.voSample!!.mean, 0.0)
        assertEquals(0L, conversion.fbAdImpressionSwitch)
    }

    @Test
    fun requestGateCountsItsWindowAndOldRecordsAreRemoved() {
        applyRemoteConfig()
        // single() fails unless the exit scene has exactly one unit.
        val unit = AppServices.instance.adConfig!!.repository.findByPlacement("exit").single()
        val logger = AppServices.instance.logger!!
        val now = System.currentTimeMillis()
        // A request older than the rule's 10-minute window.
        logger.dao.insert(FileEntry(0, "unit-x", "admob", AdEventType.CLOSE.code, now - 11 * 60_000L, "api", 0))

        // After one logged close, the window holds one record (the old one lies outside it). One
        // is below the rule's number 2, so the gate allows the request.
        logger.log(unit, AdEventType.CLOSE)
        assertTrue(runBlocking { canRequest(unit) })
        logger.log(unit, AdEventType.CLOSE)
        // Two requests in the window reach the rule's number: the gate refuses.
        assertFalse(runBlocking { canRequest(unit) })
        // Counting from ten minutes ago finds the two new closes but not the eleven-minute-old
        // one.
        assertEquals(2, logger.events.count(AdEventType.CLOSE.code, now - 10 * 60_000L, System.currentTimeMillis()))

        val records = db.getScanDao()
        // Only the record inserted first is older than the window. Its time comes back in the
        // entry's size field.
        val old = records.getAdRecordsBefore(now - 10 * 60_000L)
        assertEquals(listOf(now - 11 * 60_000L), old.map { it.size })
        // After insertAdRecords is given the old list, a count over all time gives 2. So the
        // eleven-minute record is gone and only the two logged closes remain.
        records.insertAdRecords(old)
        assertEquals(2, records.countAdRecordsInTime(AdEventType.CLOSE.code, 0, System.currentTimeMillis()))
    }

    @Test
    fun logEventsAreCountedSinceAStampAndTheBlacklistIsKept() {
        val dao = db.getFolderDao()
        // deleteLogEvent stores one event and insertLogEvents removes a list (build/RENAMES.md).
        // Stamps after any event that the app logs meanwhile (its start's config refresh logs some).
        val base = 1L shl 60
        for (stamp in listOf(10L, 20L, 30L)) {
            dao.deleteLogEvent(LogRecord("event$stamp", "ad", "show", base + stamp))
        }
        // Counts base+20 and base+30, so the lower bound is inclusive.
        assertEquals(2, dao.countLogEventsSince(base + 20))
        assertEquals(1, dao.getRecentLogEvents(1, base + 20).size)

        // Events at or before the stamp are pending: event10 and event20 for base+20. The filter
        // drops events the app logged on its own.
        val pending = dao.getPendingLogEvents(base + 20).filter { it.id.startsWith("event") }
        assertEquals(listOf("event10", "event20"), pending.map { it.id }.sorted())
        dao.insertLogEvents(pending)
        // After those two are passed to insertLogEvents, only event30 is left from base onward.
        assertEquals("event30", dao.getRecentLogEvents(5, base).single().id)

        // Writes "a" and "b" as blacklist rows; clearLogEvents then empties the blacklist.
        dao.replaceLogEvents(arrayListOf(TimestampedText(0, "a"), TimestampedText(0, "b")))
        assertEquals("b", dao.findBlackLogEvent("b")?.eventName)
        dao.clearLogEvents()
        assertNull(dao.findBlackLogEvent("b"))
    }

    @Test
    fun cmsLevelsAreStoredAndCleared() {
        val dao = db.getCacheDao()
        // Both entries are inserted with uid 0. At least one read back has a positive uid, so ids
        // are assigned on insert.
        dao.insertAll(arrayListOf(MeasuredEntry(0, "gold", "purchase", 1.5), MeasuredEntry(0, "silver", "purchase", 0.5)))
        val levels = dao.all
        // Rows read back in the order they were inserted.
        assertEquals(listOf("gold", "silver"), levels.map { it.name })
        assertNotNull(levels.firstOrNull { it.uid > 0 })
        dao.deleteAll()
        assertEquals(0, dao.all.size)
    }

    /**
     * Polls for up to ten seconds, then asserts once more, so a timeout fails with an
     * AssertionError and not silently.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }
}
