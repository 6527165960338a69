package com.priratec.recovery.valuesper

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads3.ActivityAdTracker
import app.ads3.AdSdkFacade
import calsaRel.ResultSink
import com.priratec.recovery.valuesper.common.AppPreferences
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.android.ext.android.get
import sdk.config.ChoiceListener
import sdk.config.SdkInitializer
import app.di.appModule
import app.photo.flow.ModuleQueryLambda
import fallback.FallbackFactory
import com.priratec.recovery.valuesper.helper.AppGlobals
import org.koin.android.ext.android.inject
import com.priratec.recovery.valuesper.helper.SmartBusiness
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level
import org.koin.core.logger.PrintLogger
import org.koin.core.module.Module
import org.koin.dsl.module
import sdk.config.AnalyticsTracker
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class MainApplication : Application() {

    /** The app's definitions (app.di.appModule): the view models and services that the screens inject. */
    val bootstrapModule: Module by lazy { appModule(this) }

    /**
     * The SDK start-up's definitions: the SDK initializer, which the app's event logger and ad facade
     * are (the tree's module body app.photo.flow.ModuleQueryLambda kind 0).
     */
    val analyticsModule: Module by lazy { module { ModuleQueryLambda(0).invoke(this) } }

    /** The event logger, from Koin. */
    @JvmField
    val appConfigLazy: Lazy<AnalyticsTracker> = inject()

    /** The remote settings with their fallbacks, from Koin (the SDK start's cloud config reads them). */
    @JvmField
    val stateLazy: Lazy<FallbackFactory> = inject()

    /** Whether the notification permission is still to be asked for on this run (Android 13 and later). */
    @JvmField
    val isFirstRun = AtomicBoolean(true)

    /** The labels of the installed applications by package name, once read. */
    val appLabelCache = ConcurrentHashMap<String, String>()

    /** What the SDK start-up reads of the app: the app itself and the hook for each started activity. */
    inner class SdkSettings {
        val outer: MainApplication get() = this@MainApplication

        /**
         * Each started activity (ActivityAdTracker): the first one after the app was in the background
         * shows the app-open ad (the start screen shows its own). The placement's name is not in the tree (blank).
         */
        fun onActivityReady(activity: Activity) {
            val sdk = get<SdkInitializer>() as AdSdkFacade
            if (sdk.pendingCount != 1 || AppPreferences.lastBackgroundTime == 0L || activity is MainActivity) return
            val host = activity as? FragmentActivity ?: return
            host.lifecycleScope.launch {
                val ad = suspendCancellableCoroutine<ChoiceListener?> { sdk.loadAppOpen(host, "", ResultSink(it)) }
                ad?.attest(host) {}
            }
        }
    }

    /** The SDK start-up's callbacks into the app. */
    inner class SdkCallbacks

    override fun onCreate() {
        super.onCreate()
        AppGlobals.getInstance().init(this)
        // As the app's Koin start declares it: print logger at INFO, the Android context, then the two modules.
        startKoin {
            logger(PrintLogger(Level.INFO))
            androidContext(this@MainApplication)
            modules(bootstrapModule, analyticsModule)
        }
        SmartBusiness.init(this)
        registerActivityLifecycleCallbacks(ActivityAdTracker(get<SdkInitializer>() as AdSdkFacade, AppPreferences, SdkSettings()))
    }

    /** Only emulated processes (Robolectric) end the application; the next one starts Koin anew. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
