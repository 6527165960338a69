/*
 * Loads a ThinkUp interstitial for the key's placement and later displays it on a given activity.
 * Load results go to InterstitialAdCallback, which resumes the continuation. Revenue goes through
 * AdRevenueForwarder bound to this loader.
 */
package ads.thinkup;

import app.core2.FontCacheKey;

import ads2.AdHandlerBase;
import app.events.ListenerBase;
import ads.interstitial.task.InterstitialAdCallback;

import android.app.Activity;

import com.priratec.recovery.valuesper.helper.AppGlobals;
import com.thinkup.interstitial.api.TUInterstitial;

import kotlinx.coroutines.CancellableContinuation;

public final class InterstitialAdLoader extends AdHandlerBase {

    public TUInterstitial interstitial;

    public InterstitialAdLoader(FontCacheKey key, ListenerBase listener) {
        super(key, listener);
    }

    @Override
    public final void loadAd(CancellableContinuation continuation) {
        notifyClicked();
        TUInterstitial tuInterstitial = new TUInterstitial(
                AppGlobals.Holder.get().getApplication(), key.placementId()
        );
        // AdRevenueForwarder casts its target to InterstitialAdLoader, which matches the object
        // passed here.
        tuInterstitial.setAdRevenueListener(new AdRevenueForwarder(this));
        tuInterstitial.setAdListener(
                new InterstitialAdCallback(continuation, this, tuInterstitial)
        );
        tuInterstitial.load();
    }

    @Override
    public final void showAd(Activity activity) {
        TUInterstitial interstitial = this.interstitial;
        // While no interstitial is held, showAd does nothing.
        if (interstitial != null) {
            interstitial.show(activity);
        }
    }
}
