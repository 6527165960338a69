package com.priratec.recovery.valuesper

import android.app.Application
import com.priratec.recovery.valuesper.helper.AppGlobals

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppGlobals.getInstance().init(this)
    }
}
