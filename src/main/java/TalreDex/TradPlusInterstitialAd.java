/*
 * Wraps one TradPlus interstitial. load builds a TPInterstitial for the ad unit taken from the
 * key, binds an InterstitialListener to the caller's continuation, and requests an ad. show plays
 * the ad that the listener published in interstitialAd.
 */
package TalreDex;

import app.core2.KeyValuePair;

import app.core2.FontCacheKey;

import app.events.ListenerBase;

import android.app.Activity;
import android.app.Application;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import com.tradplus.ads.open.interstitial.TPInterstitial;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import ads2.AdHandlerBase;

public final class TradPlusInterstitialAd extends AdHandlerBase {

    @Nullable public TPInterstitial interstitialAd;

    public TradPlusInterstitialAd(FontCacheKey cfgKey, ListenerBase listener) {
        super(cfgKey, listener);
    }

    @Override
    public final void load(@NotNull Continuation cont) {
        startLoading();

        String adUnitId = key.localeOrDefault();
        AppGlobals.Companion.getClass();
        Application application = AppGlobals.InstanceHolder.getInstance().getApplication();

        TPInterstitial interstitial = new TPInterstitial(application, adUnitId);
        // The listener goes on before loadAd so the load callbacks reach it.
        interstitial.setAdListener(new InterstitialListener((kotlinx.coroutines.CancellableContinuation) cont, this, interstitial));

        interstitial.loadAd();
    }

    @Override
    public final void show(@NotNull Activity activity) {
        TPInterstitial ad = this.interstitialAd;
        // A missing or not-ready ad reports a show failure with code "-99", then destroys and
        // drops any held ad, so the next show needs a new load.
        if (ad == null || !ad.isReady()) {
            notifyShowFailed(new KeyValuePair("-99", "Ad not ready or null"));
            TPInterstitial stale = this.interstitialAd;
            if (stale != null) {
                stale.onDestroy();
            }
            if (this.interstitialAd == stale) {
                this.interstitialAd = null;
            }
            return;
        }
        ad.showAd(activity, null);
    }
}
