package com.priratec.recovery.valuesper.helper

import CaldeVia.AnrConfig
import CaldeVia.ThreadHelper
import CaldeVia.VerbAnrManager
import CaldeVia.VerbTask
import adrevenue.AdjustRevenueTracker
import adrevenue.AppsFlyerRevenueTracker
import app.analytics2.ActivityLifecycleTracker
import app.analytics2.InitRemoteConfigTask
import app.core2.NamedPair
import app.diagnostics.CrashReporter
import app.core2.TextStyle
import app.session.ServerAddress
import app.session.SessionManager
import com.priratec.recovery.valuesper.MainApplication
import com.priratec.recovery.valuesper.helper.database.SmartDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tracking.AdTrackerRegistry

/**
 * The app's business start-up (the app's Application calls [init] once): the session config and
 * the server addresses, the ad database, the foreground/background tracker, the attribution SDKs, the install
 * attribution, the crash shield, the ANR monitor and the remote config.
 */
object SmartBusiness {

    /**
     * [session] is the session config; its keys and app id are the app's hidden values (blank
     * here), so the reports carry no encrypted info or body unless a config with keys is given.
     */
    @JvmStatic
    @JvmOverloads
    fun init(app: MainApplication, session: TextStyle = AppGlobals.getInstance().session ?: TextStyle()) {
        val globals = AppGlobals.getInstance()
        globals.session = session
        SessionManager.start(ServerAddress.base(app))
        SmartDatabase.start(app)
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker(globals))
        // The attribution SDKs start (AppsFlyer with the session's key) and hear paid impressions and the app's lifecycle.
        for (tracker in listOf(AppsFlyerRevenueTracker(), AdjustRevenueTracker())) {
            tracker.initialize()
            AdTrackerRegistry.register(tracker)
        }
        globals.cacheStore.runPendingTasks()
        startCrashMonitor(app)
        initRemoteConfig(app, globals, session)
    }

    /**
     * The remote config's start (InitRemoteConfigTask): the config address and its cipher key are the
     * app's hidden client values (blank), the app key is the session's app id.
     */
    private fun initRemoteConfig(app: MainApplication, globals: AppGlobals, session: TextStyle) {
        val client = NamedPair.Builder().apply { name = ""; value = "" }
        MainScope().launch(block = InitRemoteConfigTask(app, globals, NamedPair(client), session, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The crash shield reports what it catches; the ANR monitor starts in the background. */
    private fun startCrashMonitor(app: MainApplication) {
        CrashReporter.enabled = true
        val config = AnrConfig().apply { context = app }
        ThreadHelper.executor.execute(VerbTask(0, VerbAnrManager.instance ?: VerbAnrManager().also { VerbAnrManager.instance = it }, config))
    }
}
