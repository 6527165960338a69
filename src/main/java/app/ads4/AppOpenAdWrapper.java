/*
 * Loads a single app-open ad through AdMob and keeps it for display. loadAd builds a request for
 * the configured unit id and hands the result to AppOpenLoadCallback. That callback fills the ad
 * field, which getAd and showAd read afterwards.
 */
package app.ads4;

import kotlin.coroutines.Continuation;
import app.core2.FontCacheKey;
import app.events.ListenerBase;
import app.ads.StorageAccessFlow;

import ads2.AdRewardResult;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.priratec.recovery.valuesper.helper.AppGlobals;

public final class AppOpenAdWrapper extends AdRewardResult {
    /**
     * Null until a load succeeds; AppOpenLoadCallback.onAdLoaded assigns it.
     */
    public AppOpenAd ad;

    @Override
    public final Object getAd() {
        return this.ad;
    }

    @Override
    public final void loadAd(Continuation scope) {
        // onLoadStart runs before the request is sent, ahead of any load callback.
        onLoadStart();
        StorageAccessFlow.holder2.getClass();
        StorageAccessFlow.InstanceHolder.getInstance().getClass();
        StorageAccessFlow.hasStoragePermission();
        String adUnitId = adConfig.getUnitId();
        AdRequest adRequest = new AdRequest.Builder().build();
        AppGlobals.companion.getClass();
        // The load uses the application context rather than an activity, so it does not depend on
        // any screen staying alive.
        Context appContext = AppGlobals.InstanceHolder.getInstance().getApplication();
        AppOpenAd.load(appContext, adUnitId, adRequest, new AppOpenLoadCallback((kotlinx.coroutines.CancellableContinuation) scope, this));
    }

    @Override
    public final void showAd(Activity activity) {
        AppOpenAd appOpenAd = this.ad;
        // Does nothing if no ad has loaded yet or if the load failed.
        if (appOpenAd != null) {
            appOpenAd.show(activity);
        }
    }

    public AppOpenAdWrapper(FontCacheKey scope, ListenerBase listener) {
        super(scope, listener);
    }
}
