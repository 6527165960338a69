package app.analytics

import com.priratec.recovery.valuesper.helper.database.SmartDatabase
import ad.bidding.store.LogEventDao
import android.app.Activity
import androidx.room.Room
import appserver.StandInServer
import com.priratec.recovery.valuesper.MainApplication
import com.priratec.recovery.valuesper.helper.AppGlobals
import com.priratec.recovery.valuesper.helper.SmartBusiness
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sdk.config.AnalyticsTracker
import storage.DatabaseHolder

/** Screen events to Firebase and, batched, to the server; the install report; the token. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class])
class AnalyticsReportsTest {

    companion object {
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ServerTestSupport.start()
        }
    }

    private var db: SmartDatabase? = null

    @Before
    fun noActivityStarted() {
        // The app singleton outlives each test's application: no activity of an earlier test counts.
        AppGlobals.getInstance().counter = 0
    }

    @After
    fun detach() {
        DatabaseHolder.attach(null)
        db?.close()
    }

    @Test
    fun screenEventReachesFirebaseAndGoesToTheServerInTheBackgroundBatch() {
        val app = RuntimeEnvironment.getApplication()
        // The application's start reports the install (an immediate event follows it): let it finish.
        waitFor { AppGlobals.getInstance().cacheStore.store.isReported() }
        Thread.sleep(300)
        db = Room.inMemoryDatabaseBuilder(app, SmartDatabase::class.java).allowMainThreadQueries().build()
        DatabaseHolder.attach(LogEventDao(db!!))
        val activity = Robolectric.buildActivity(Activity::class.java).setup()

        // As a screen does: the tracker Koin hands out, an event with its lines.
        val tracker = GlobalContext.get().get<AnalyticsTracker>()
        tracker.logEvent("screen_event", listOf("mode:photo", "count:3"))

        assertTrue(ShadowFirebaseAnalytics.events.any { it.first == "screen_event" && it.second?.getString("mode") == "photo" })
        // Queued, not sent yet (with the first-open event of the app's first activity).
        waitFor { DatabaseHolder.getInstance()!!.dao.countSince(0L) == 2 }
        assertTrue(batchesWith("screen_event").isEmpty())

        // The app goes to the background: the queue goes out in one batch.
        activity.pause().stop()
        waitFor { batchesWith("screen_event").isNotEmpty() }
        val batch = batchesWith("screen_event").single()
        val event = (0 until batch.length()).map { batch.getJSONObject(it) }.single { it.getString("eventName") == "screen_event" }
        assertEquals("mode:photo", event.getString("eventExtra1"))
        assertEquals("count:3", event.getString("eventExtra2"))
        waitFor { DatabaseHolder.getInstance()!!.dao.countSince(0L) == 0 }
    }

    @Test
    fun firstStartSendsOneInstallReportAndTheNextStartNone() {
        // The application's start (no Play Store here: the install is reported without a referrer).
        val prefs = AppGlobals.getInstance().cacheStore.store
        waitFor { prefs.isReported() }
        val report = server.received("attribution").last()
        assertEquals("first_open", JSONObjectOf(report.info).getString("action"))
        val count = server.received("attribution").size

        // The next start of the app, with what the first one stored.
        SmartBusiness.init(RuntimeEnvironment.getApplication() as MainApplication)
        Thread.sleep(300)
        assertEquals(count, server.received("attribution").size)
        // The server's channel is kept for the next reports.
        assertEquals("organic", prefs.channelPref.get("", prefs.channelPref.key))
    }

    @Test
    fun backgroundAndBackSendsTheStoredTokenOnce() {
        val dataStore = AppGlobals.getInstance().dataStore
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        dataStore.preferences.put("push-token-1", dataStore.preferences.key)
        val before = server.received("fcm").size

        activity.pause().stop()
        val sent = server.await("fcm", before + 1, 5000)
        assertEquals(before + 1, sent.size)
        assertEquals("push-token-1", JSONObjectOf(sent.last().info).getString("token"))
        waitFor { !dataStore.isSyncing && dataStore.storedString.isEmpty() }

        activity.start().resume()
        Thread.sleep(300)
        assertEquals(before + 1, server.received("fcm").size)
    }

    /** The event batches the server got that hold an event of that name. */
    private fun batchesWith(name: String): List<JSONArray> = server.received("log")
        .mapNotNull { it.clearBody?.let(::JSONArray) }
        .filter { batch -> (0 until batch.length()).any { batch.getJSONObject(it).getString("eventName") == name } }

    private fun JSONObjectOf(text: String?) = org.json.JSONObject(text ?: "{}")

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }
}
