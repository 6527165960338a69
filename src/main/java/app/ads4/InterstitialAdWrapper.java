/*
 * Loads a single interstitial through AdMob and keeps it for display. loadAd requests an ad for
 * the configured unit id with the application context, and InterstitialLoadCallback fills the ad
 * field that getAd and showAd later read.
 */
package app.ads4;

import kotlin.coroutines.Continuation;
import app.core2.FontCacheKey;
import app.events.ListenerBase;

import ads2.AdHandlerBase;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.StorageAccessFlow;

import com.priratec.recovery.valuesper.helper.AppGlobals;

public final class InterstitialAdWrapper extends AdHandlerBase {
    /**
     * Null until a load succeeds; InterstitialLoadCallback.onAdLoaded assigns it.
     */
    public InterstitialAd ad;

    @Override
    public final Object getAd() {
        return this.ad;
    }

    @Override
    public final void loadAd(Continuation scope) {
        // onLoadStart runs before the request goes out, ahead of any callback.
        onLoadStart();
        StorageAccessFlow.holder2.getClass();
        StorageAccessFlow.InstanceHolder.getInstance().getClass();
        StorageAccessFlow.hasStoragePermission();
        String adUnitId = adConfig.getUnitId();
        AdRequest adRequest = new AdRequest.Builder().build();
        AppGlobals.companion.getClass();
        Context appContext = AppGlobals.InstanceHolder.getInstance().getApplication();
        InterstitialAd.load(appContext, adUnitId, adRequest, new InterstitialLoadCallback((kotlinx.coroutines.CancellableContinuation) scope, this));
    }

    @Override
    public final void showAd(Activity activity) {
        InterstitialAd interstitialAd = this.ad;
        // Skips silently when nothing has loaded yet or the load failed, so calling it early has
        // no effect.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    public InterstitialAdWrapper(FontCacheKey scope, ListenerBase listener) {
        super(scope, listener);
    }
}
