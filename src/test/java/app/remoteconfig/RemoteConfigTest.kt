package app.remoteconfig

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.analytics.ServerTestSupport
import app.analytics.ShadowFirebaseAnalytics
import app.analytics2.FetchEventLogger
import app.analytics2.LogEventSink
import app.cloudconfig.CloudConfigListener
import app.connectivity.CloudConfigTriggerConfig
import app.connectivity.DispatchReason
import app.connectivity.NetworkMonitor
import com.priratec.recovery.valuesper.helper.AppGlobals
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import storage.DatabaseHolder

/** The remote config's fetch failure, and the trigger's network refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class])
class RemoteConfigTest {

    companion object {
        /** Each test's application starts against the stand-in server (its install report is answered). */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ServerTestSupport.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        NetworkMonitor.registration?.stop()
        NetworkMonitor.registration = null
    }

    private fun validatedNetwork(): NetworkCapabilities = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    @Test
    fun failedFetchKeepsTheLastConfigAndReportsTheFailure() {
        val server = ServerTestSupport.start()
        awaitStartReport()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validatedNetwork())

        // As the start-up builds it: the options, the fetch-event logger, then defaults and a fetch.
        val config = ConfigFetcher.factory.create(app, ClientConfig(server.baseUrl() + "cms", "app-key", "0123456789abcdef"))
        config.listener.set(FetchEventLogger(LogEventSink(AppGlobals.getInstance())))
        runBlocking { config.setDefaults(linkedMapOf("ad_config" to "{\"v\":1}")) }

        try {
            runBlocking { config.fetchConfig(FetchIntervals(60L, 0L)) }
            fail("the fetch should fail")
        } catch (e: ConfigFetchException) {
            // The request cipher's names are hidden (blank) in the code: no request can be made.
            assertEquals(ConfigErrorCode.CRYPTO_ERROR, e.errorCode)
        }

        assertEquals("{\"v\":1}", config.getValue("ad_config"))
        // The start event and the failure event, each also for a first attempt.
        waitFor { fetchEvents().size == 4 }
        assertTrue(ShadowFirebaseAnalytics.events.isNotEmpty())
    }

    private fun fetchEvents() = DatabaseHolder.getInstance()!!.dao.pending(Long.MAX_VALUE)
        .filter { it.label == "remote_config" && it.category == "config_fetch" }

    /** The start's install report is answered, and the upload its immediate event starts has emptied the queue. */
    private fun awaitStartReport() = waitFor {
        AppGlobals.getInstance().cacheStore.store.isReported() && DatabaseHolder.getInstance()!!.dao.countSince(0L) == 0
    }

    @Test
    fun theStartsFetchFailsAndItsFailureIsLogged() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validatedNetwork())
        awaitStartReport()
        // The app's start launched its remote-config task on the main thread.
        waitFor { shadowOf(Looper.getMainLooper()).idle(); fetchEvents().size == 4 }
        // The failure does not stop the start: the config is handed on for the refreshes to fetch again.
        waitFor { AppGlobals.getInstance().manager != null }
    }

    @Test
    fun networkBecomingUsableTriggersOneRefresh() {
        val reasons = Collections.synchronizedList(mutableListOf<DispatchReason>())
        val listener = object : CloudConfigListener {
            override fun refreshScan(reason: DispatchReason) {
                reasons.add(reason)
            }
        }
        NetworkMonitor.start(app, CloudConfigTriggerConfig(3_600_000L, 300_000L, "cloud_config_test", listener))
        // The first start refreshes at once (no refresh stored yet).
        waitFor { reasons.size == 1 }
        assertEquals(DispatchReason.PERIODIC, reasons[0])

        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val callbacks = shadowOf(connectivity).networkCallbacks
        val network = connectivity.activeNetwork!!
        callbacks.forEach { it.onCapabilitiesChanged(network, validatedNetwork()) }
        waitFor { reasons.size == 2 }
        // Still usable: no second refresh.
        callbacks.forEach { it.onCapabilitiesChanged(network, validatedNetwork()) }
        Thread.sleep(300)
        assertEquals(listOf(DispatchReason.PERIODIC, DispatchReason.NETWORK_AVAILABLE), reasons.toList())
        assertTrue(app.getSharedPreferences("cloud_config_test", Context.MODE_PRIVATE).all.isNotEmpty())
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }
}
