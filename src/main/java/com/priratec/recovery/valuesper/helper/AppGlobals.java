package com.priratec.recovery.valuesper.helper;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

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
