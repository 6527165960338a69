package com.priratec.recovery.valuesper.helper

import CaldeVia.AnrConfig
import CaldeVia.ThreadHelper
import CaldeVia.VerbAnrManager
import CaldeVia.VerbTask
import app.analytics2.ActivityLifecycleTracker
import app.diagnostics.CrashReporter
import app.core2.TextStyle
import app.session.ServerAddress
import app.session.SessionManager
import com.priratec.recovery.valuesper.MainApplication
import com.priratec.recovery.valuesper.helper.database.SmartDatabase

/**
 * The app's business start-up (the app's Application calls [init] once): the session config and
 * the server addresses, the ad database, the foreground/background tracker, the install attribution, the crash
 * shield and the ANR monitor.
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
        globals.cacheStore.runPendingTasks()
        startCrashMonitor(app)
    }

    /** The crash shield reports what it catches; the ANR monitor starts in the background. */
    private fun startCrashMonitor(app: MainApplication) {
        CrashReporter.enabled = true
        val config = AnrConfig().apply { context = app }
        ThreadHelper.executor.execute(VerbTask(0, VerbAnrManager.instance ?: VerbAnrManager().also { VerbAnrManager.instance = it }, config))
    }
}
