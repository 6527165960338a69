package com.priratec.recovery.valuesper.helper;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.core2.TextStyle;
import app.events2.SyncManager;
import app.events2.TaskScheduler;
import app.remoteconfig.ConfigFetcher;

/**
 * The app-wide singleton: the application and what the app keeps about itself for its whole run.
 * MainApplication sets it up in onCreate. Callers reach the one instance under several spellings:
 * getInstance(), instance, InstanceHolder, Holder, Provider and Companion/companion.
 */
public class AppGlobals {
    public static final AppGlobals instance = new AppGlobals();
    public static final companion Companion = new companion();

    private Application application;

    /** The app's own package info, read when the application is set. */
    public PackageInfo packageInfo;

    /** Activities started and not yet stopped (ActivityLifecycleTracker counts them). */
    public int counter;

    /**
     * The session config: the report keys (fontStyle is the DES key, signKey signs bodies), the app
     * id (fontWeight), the remote-config defaults resource (fontSize) and the step to run once the
     * remote config is in place (alignment). The app's start-up sets it; the report clients and the
     * device info read it, also as config and currentSession.
     */
    public TextStyle session;

    /** The analytics event queue and the reports to the app's server. */
    public SyncManager dataStore = new SyncManager();

    /** The install attribution: its handlers, store and reporter. */
    public TaskScheduler cacheStore = new TaskScheduler();

    /** The remote config, once the start-up fetched it and set its defaults. */
    public ConfigFetcher manager;

    /** The event queue under the name the attribution listener uses. */
    public SyncManager getAnalytics() {
        return dataStore;
    }

    public TextStyle getConfig() {
        return session;
    }

    public TextStyle getCurrentSession() {
        return session;
    }

    public static AppGlobals getInstance() {
        return instance;
    }

    /** Sets the application and reads the app's package info; MainApplication calls it once. */
    public void init(Application app) {
        application = app;
        try {
            packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
    }

    public Application getApplication() {
        return application;
    }

    public static final class companion {
        public static AppGlobals getInstance() {
            return instance;
        }
    }

    public static final class InstanceHolder {
        public static AppGlobals getInstance() {
            return instance;
        }
    }

    public static final class Holder {
        public static AppGlobals getInstance() {
            return instance;
        }

        public static AppGlobals get() {
            return instance;
        }
    }

    public static final class Provider {
        public static AppGlobals get() {
            return instance;
        }
    }
}
