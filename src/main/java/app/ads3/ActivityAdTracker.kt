/*
 * Counts started activities on the shared session and treats the count going from 0 to 1 as the
 * app entering the foreground, and from 1 to 0 as the app leaving it. Entering logs the first-open
 * event once and, on Android 13 and later, may ask for the notification permission. Leaving stores
 * the background time. Every start is then passed to onActivityReady.
 */
package app.ads3

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.adloader.isPermissionDenied
import app.ads3.AdSdkFacade as AppInitializer
import app.photo.flow.ConsentResultCallback
import com.priratec.recovery.valuesper.MainApplication
import com.priratec.recovery.valuesper.common.AppPreferences

/**
 * Global [Application.ActivityLifecycleCallbacks]. Drives the first-open event, the
 * runtime-permission request on Android 13+, and the "is the app in the foreground"
 * bookkeeping (count of started activities, time the app went to the background).
 */
class ActivityAdTracker(
    private val session: AppInitializer,
    private val preferences: AppPreferences,
    private val application: MainApplication.SdkSettings,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        // The pre-increment means this runs only for the start that lifts the count from 0 to 1.
        // When moving from one activity to another, Android starts the new one before stopping the
        // old, so the count goes 1, 2, 1 and this block is skipped.
        if (++session.pendingCount == 1) {
            if (preferences.isFirstOpen) {
                session.logEvent(AppInitializer.firstOpenEventName, null)
                preferences.isFirstOpen = false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                application.outer.run {
                    if (activity is ComponentActivity) {
                        val key = Manifest.permission.POST_NOTIFICATIONS
                        val waive = activity.isPermissionDenied(key)
                        val callback = ConsentResultCallback(this, activity, key, waive)
                        val launcher = activity.registerForActivityResult(
                            ActivityResultContracts.RequestPermission(), callback,
                        )
                        // A launcher is registered on every foreground entry, but the request is
                        // launched only while isFirstRun reads true, and the flag is cleared
                        // before launching.
                        if (isFirstRun.get()) {
                            isFirstRun.set(false)
                            launcher.launch(key)
                        }
                    }
                }
            }
        }
        application.onActivityReady(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        // Zero means no started activity remains; the time is written through
        // AppPreferences.instance, not through the injected preferences.
        if (--session.pendingCount == 0) {
            AppPreferences.instance.lastBackgroundTime = System.currentTimeMillis()
        }
    }
}
