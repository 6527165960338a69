package com.priratec.recovery.valuesper

import android.app.Application
import app.di.appModule
import com.priratec.recovery.valuesper.helper.AppGlobals
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level
import org.koin.core.logger.PrintLogger
import org.koin.core.module.Module

class MainApplication : Application() {

    /** The app's definitions (app.di.appModule): the view models and services that the screens inject. */
    val bootstrapModule: Module by lazy { appModule(this) }

    /** The analytics area's definitions (app.analytics.analyticsModule). */
    val analyticsModule: Module get() = app.analytics.analyticsModule

    override fun onCreate() {
        super.onCreate()
        AppGlobals.getInstance().init(this)
        // As the app's Koin start declares it: print logger at INFO, the Android context, then the two modules.
        startKoin {
            logger(PrintLogger(Level.INFO))
            androidContext(this@MainApplication)
            modules(bootstrapModule, analyticsModule)
        }
    }

    /** Only emulated processes (Robolectric) end the application; the next one starts Koin anew. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
