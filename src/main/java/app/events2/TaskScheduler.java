/*
 * Collects attribution handlers and runs each one that reports itself incomplete. The handlers are
 * two built-in ones sharing one AttributionStore, plus each AdTracker exposed by a registered
 * tracker SDK. Each handler gets an adapter bound to this scheduler. The store is created first
 * because the reporter and both built-in handlers take it in their constructors.
 */
package app.events2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import HashUtil.StringCipher;

import tracking.AdTrackerRegistry;
import tracking.AdTrackerSdk;

import adrevenue.TrackerActionAdapter;

import app.attribution.AdTracker;
import attribution.AttributionHandler;
import app.attribution.AttributionReporter;
import attribution.AttributionStore;
import attribution.ClickHandler;
import attribution.InstallHandler;

import org.jetbrains.annotations.NotNull;

public final class TaskScheduler {
    @NotNull
    public final AttributionStore store;
    @NotNull
    public final AttributionReporter dispatcher;
    @NotNull
    public final List<AttributionHandler> tasks;

    {
        this.store = new AttributionStore();
        this.dispatcher = new AttributionReporter(this.store);
        // listOf gives a fixed-size list; the built-in handlers run before tracker handlers.
        this.tasks = CollectionsKt.listOf(new AttributionHandler[]{new InstallHandler(this.store), new ClickHandler(this.store)});

    }

    public final void runPendingTasks() {
        Iterable trackerSdks = AdTrackerRegistry.trackers.values();
        ArrayList adTrackers = new ArrayList<>();
        for (AdTrackerSdk sdk : (Iterable<AdTrackerSdk>) trackerSdks) {
            AdTracker tracker = sdk.getAdTracker();
            // SDKs without an AdTracker are skipped.
            if (tracker != null) {
                adTrackers.add(tracker);
            }
        }
        // plus returns a new list, so tasks itself is never changed. Each AdTracker must be an
        // AttributionHandler, or the cast below throws ClassCastException.
        Iterable handlers = CollectionsKt.plus(this.tasks, adTrackers);

        // Incomplete handlers are collected before any runs, so a handler that was incomplete when
        // collected still runs even if an earlier one completes it during this pass.
        ArrayList pending = new ArrayList<>();
        for (Object handler : handlers) {
            if (!((AttributionHandler) handler).isComplete()) {
                pending.add(handler);
            }
        }
        int size = pending.size();
        int i = 0;
        while (i < size) {
            Object handler = pending.get(i);
            i++;
            ((AttributionHandler) handler).execute(new TrackerActionAdapter(this, 1));
        }
    }

    static {
        StringCipher.decode("");
    }
}
