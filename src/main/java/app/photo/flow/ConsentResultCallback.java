/*
 * Receives the boolean result of a request and sets the application's first-run flag. It may track
 * an event through the lazily created analytics tracker, then initialises the event dispatcher
 * with the activity. The dispatcher is initialised whatever the result is.
 */
package app.photo.flow;

import android.app.Activity;

import com.priratec.recovery.valuesper.MainApplication;

import app.attest.AttestationHelper;
import app.intent.ResultMapper;
import app.referrer.EventDispatcher;
import sdk.config.AnalyticsTracker;
import calsaRel.LocaleUtil;

public final class ConsentResultCallback implements ResultMapper<Boolean> {

    public final MainApplication application;

    public final Activity activity;

    public final String permission;

    public final boolean checkPermission;

    public ConsentResultCallback(MainApplication application, Activity activity, String permission, boolean checkPermission) {
        this.application = application;
        this.activity = activity;
        this.permission = permission;
        this.checkPermission = checkPermission;
    }

    @Override
    public final void onResult(Boolean b) {
        MainApplication app = this.application;
        app.isFirstRun.set(true);
        boolean permissionDenied = LocaleUtil.isPermissionDenied(this.activity, this.permission);
        // z is true only when checkPermission is on and the permission counts as denied.
        boolean z = this.checkPermission && permissionDenied;
        // A true result tracks the first event, and a false result tracks the second only when z
        // is false, so a denied permission under checkPermission logs nothing.
        if (b) {
            ((AnalyticsTracker) ((kotlin.Lazy) app.appConfigLazy).getValue()).trackEvent(AttestationHelper.decode(""), null);
        } else if (!z) {
            ((AnalyticsTracker) ((kotlin.Lazy) app.appConfigLazy).getValue()).trackEvent(AttestationHelper.decode(""), null);
        }
        EventDispatcher.Holder.INSTANCE.init(this.activity);
    }
}
