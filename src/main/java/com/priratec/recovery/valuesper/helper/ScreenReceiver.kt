package com.priratec.recovery.valuesper.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * The ad layer's receiver of the screen broadcasts: app.ads3.AppInitializer registers one with
 * its two hidden actions (on API 33+ through compat.ReceiverRegistrar.register, the shape of
 * compat.DeviceConfigHelper.registerScreenReceiver, which registers it exported).
 * Nothing in the tree reads what it receives, so it takes the broadcasts and keeps nothing.
 */
class ScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {}
}
