/*
 * Keeps the app-wide AppGlobals in step with activity lifecycle callbacks. Each pause or resume
 * pauses or resumes every tracker in AdTrackerRegistry.trackers. Starts and stops move the shared
 * started-activity counter in AppGlobals, and only the moves from zero to one and from one to zero
 * do work on the SyncManager held in its dataStore field.
 */
package app.analytics2;

import tracking.AdTrackerRegistry;
import tracking.AdTrackerSdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import java.util.Iterator;

import app.events2.SyncManager;

import ad.meta.BackgroundTaskRunnable;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final AppGlobals holder;

    public ActivityLifecycleTracker(AppGlobals holder) {
        this.holder = holder;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // The registry is read at each call, so trackers added later are included, and an empty
        // registry does nothing.
        Iterator iterator = AdTrackerRegistry.trackers.values().iterator();

        while (iterator.hasNext()) {
            ((AdTrackerSdk) iterator.next()).pause();
        }

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Iterator iterator = AdTrackerRegistry.trackers.values().iterator();

        while (iterator.hasNext()) {
            ((AdTrackerSdk) iterator.next()).resume();
        }

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The counter is raised before the comparison. So when A starts the counter is 1 and a
        // sync is requested, and when B starts it is 2 and nothing happens.
        AppGlobals globals = this.holder;
        // first started activity: app came to the foreground
        if (++globals.counter == 1) {
            globals.dataStore.syncIfNeeded();
        }

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        AppGlobals globals = this.holder;
        // last started activity stopped: app went to the background
        if (--globals.counter == 0) {
            SyncManager dataStore = globals.dataStore;
            // The counter reaches zero only once every started activity has stopped, for example
            // 2, 1, 0 as A and B stop. The task goes to the store's executor before syncIfNeeded
            // is called.
            BackgroundTaskRunnable task = new BackgroundTaskRunnable(dataStore, 6);
            dataStore.executor.execute(task);
            globals.dataStore.syncIfNeeded();
        }

    }
}
