/*
 * A single Runnable picks its work by kind and casts payload to the type that branch needs, so
 * every kind must be paired with a matching payload or a ClassCastException is thrown. Kind 0
 * fills the application's label cache, 1 sets an AtomicBoolean, and 2 sends pause and stop to the
 * process lifecycle. Kinds 3 to 17 pass the payload to a static method on its own class. Kind 18
 * syncs stored app locales to the framework, and any other kind starts a tracking request.
 */
package app.photo.flow

import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppLocalesStorageHelper
import androidx.core.os.BuildCompat
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.ActivityHandler
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.d2
import com.applovin.impl.f2
import com.applovin.impl.h6
import com.applovin.impl.k4
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q4
import com.applovin.impl.t3
import com.applovin.impl.z1
import com.appsflyer.internal.AFa1ySDK
import com.google.android.material.search.SearchView
import com.google.android.material.textfield.TextInputLayout
import com.mbridge.msdk.config.component.style.StyleCpt
import com.priratec.recovery.valuesper.MainApplication
import com.thinkup.core.common.n.m
import com.tp.adx.sdk.tracking.InnerTrackingManager
import com.tp.adx.sdk.util.InnerLog
import compat.AppInfoFlags
import java.util.concurrent.atomic.AtomicBoolean
import strings.StringRes
import tracking.TrackRequest
import util.LogConfig

class TaskRunnable(
    val payload: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        val p = payload
        when (kind) {
            0 -> {
                // Caches the label of every installed application by package name
                val application = p as MainApplication
                // A failure anywhere in the scan is caught and only its message is read, so an
                // error leaves the cache partly filled instead of crashing the thread.
                runCatching {
                    val pm = application.packageManager
                    // From API 33 the overload taking an ApplicationInfoFlags object is used;
                    // older versions take the plain int flags, here 0.
                    val apps = if (Build.VERSION.SDK_INT >= 33)
                        pm.getInstalledApplications(AppInfoFlags.create())
                    else
                        pm.getInstalledApplications(0)
                    for (info in apps) {
                        // A label that fails to load is skipped without ending the loop over the
                        // remaining packages.
                        runCatching {
                            application.appLabelCache[info.packageName] = pm.getApplicationLabel(info).toString()
                        }
                    }
                    StringRes.decode("")
                    application.appLabelCache.size
                    LogConfig.level
                }.exceptionOrNull()?.let { th ->
                    StringRes.decode("")
                    th.message
                    LogConfig.level
                }
            }

            1 -> (p as AtomicBoolean).set(true)
            2 -> {
                val p = p as ProcessLifecycleOwner
                val registry = p.registry
                // Pause goes out only when no activity is resumed, and stop also needs pauseSent,
                // so stop is never sent before pause.
                if (p.resumedCounter == 0) {
                    p.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (p.startedCounter == 0 && p.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    p.stopSent = true
                }
            }

            3 -> ActivityHandler.ADPZMsL1yqnQfSJzut(p as ActivityHandler)
            4 -> MessagingServiceImpl.L(p as CommunicatorMessageImpl)
            5 -> d2.J4GIKLq(p as d2)
            6 -> f2.J4GIKLq(p as f2)
            7 -> h6.Hi(p as h6)
            8 -> k4.AWoM(p as k4)
            9 -> MaxFullscreenAdImpl.Nns(p as MaxFullscreenAdImpl)
            10 -> q4.vZlouKt(p as q4)
            11 -> t3.L(p as t3)
            12 -> z1.NFEq(p as z1)
            13 -> AFa1ySDK.Nns(p as AFa1ySDK)
            14 -> SearchView.Nns(p as SearchView)
            15 -> TextInputLayout.L(p as TextInputLayout)
            16 -> StyleCpt.L(p as StyleCpt)
            17 -> m.L(p as Runnable)
            18 -> {
                // Hands the stored app locales over to the framework once the holder service is not yet enabled
                if (Build.VERSION.SDK_INT >= 33) {
                    val context = p as Context
                    val componentName = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // The value 1 is COMPONENT_ENABLED_STATE_ENABLED, so the sync runs only while
                    // the holder service has not yet been enabled.
                    if (context.packageManager.getComponentEnabledSetting(componentName) != 1) {
                        val locales: LocaleListCompat = if (BuildCompat.isAtLeastT()) {
                            var localeManager: Any? = null
                            // Takes the locale service from the first delegate whose reference is
                            // still live; cleared references are skipped.
                            for (reference in AppCompatDelegate.sActivityDelegates) {
                                val delegateContext = reference.get()?.contextForDelegate ?: continue
                                localeManager = delegateContext.getSystemService("locale")
                                break
                            }
                            if (localeManager != null) {
                                LocaleListCompat.wrap(AppCompatDelegate.Api33Impl.localeManagerGetApplicationLocales(localeManager))
                            } else {
                                LocaleListCompat.getEmptyLocaleList()
                            }
                        } else {
                            AppCompatDelegate.sRequestedAppLocales ?: LocaleListCompat.getEmptyLocaleList()
                        }
                        // Stored locales are written only when the framework reports none, so a
                        // choice already made through the system is kept.
                        if (locales.isEmpty) {
                            val storedLocales = AppLocalesStorageHelper.readLocales(context)
                            val localeManager = context.getSystemService("locale")
                            if (localeManager != null) {
                                AppCompatDelegate.Api33Impl.localeManagerSetApplicationLocales(
                                    localeManager,
                                    AppCompatDelegate.Api24Impl.localeListForLanguageTags(storedLocales)
                                )
                            }
                        }
                        // Enabling the component with flag 1, DONT_KILL_APP, marks the sync as
                        // done so later runs skip it without restarting the app.
                        context.packageManager.setComponentEnabledSetting(componentName, 1, 1)
                    }
                }
                // Set on every API level, so the check also counts as done below 33.
                AppCompatDelegate.sIsFrameworkSyncChecked = true
            }

            else -> {
                val p = p as TrackRequest
                // Any throwable from start is caught; when a callback exists, its listener gets
                // failure code 2 together with the message.
                try {
                    p.start(p.params)
                } catch (th: Throwable) {
                    val message = th.message
                    if (p.callback != null) {
                        InnerLog.d("request start error")
                        val listener: InnerTrackingManager.InnerTrackingListener? = p.callback.`val$L`
                        listener?.onFailed(2, message)
                    }
                }
            }
        }
    }
}
