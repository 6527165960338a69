/*
 * Relays the full-screen lifecycle of a loaded interstitial to its InterstitialAdWrapper, one
 * wrapper call per SDK event. InterstitialLoadCallback attaches it before the ad is stored and
 * shown.
 */
package app.ads4;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.core2.KeyValuePair;

public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final InterstitialAdWrapper wrapper;

    public InterstitialContentCallback(InterstitialAdWrapper interstitialAdWrapper) {
        super();
        this.wrapper = interstitialAdWrapper;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.wrapper.markReady();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Dismissal reaches the wrapper only after the superclass handler has run.
        this.wrapper.dismiss();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A show failure is passed on through notifyLoadFailed, with the numeric code as its
        // decimal string; for example, code 1 gives "1".
        this.wrapper.notifyLoadFailed(new KeyValuePair(String.valueOf(adError.getCode()), adError.getMessage()));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        this.wrapper.recordImpression();
    }
}
