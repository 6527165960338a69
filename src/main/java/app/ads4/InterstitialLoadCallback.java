/*
 * Turns the outcome of an InterstitialAd.load started by InterstitialAdWrapper into the resumption
 * of the waiting Continuation2. A loaded ad gets paid-event and full-screen callbacks, is stored
 * in the wrapper and shown, and the caller resumes with a true ToggleState. A failure notifies the
 * wrapper with the error code and message and resumes with false.
 */
package app.ads4;

import app.continuations.Continuation2;
import app.core2.KeyValuePair;
import app.core2.ToggleState;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.results.AdResultHolder;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Continuation2 continuation;
    public final InterstitialAdWrapper wrapper;

    public InterstitialLoadCallback(Continuation2 continuation2, InterstitialAdWrapper interstitialAdWrapper) {
        super();
        this.continuation = continuation2;
        this.wrapper = interstitialAdWrapper;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The superclass handler runs first; the wrapper and continuation are handled only
        // afterwards.
        super.onAdFailedToLoad(loadAdError);
        Continuation2 continuation2 = this.continuation;
        // Only an active continuation is resumed. A late callback after cancellation or an earlier
        // resume leaves both the wrapper and the continuation untouched.
        if (continuation2.isActive()) {
            // The code is stored as its decimal string next to the SDK message, so code 2 gives
            // the key "2".
            KeyValuePair keyValuePair = new KeyValuePair(String.valueOf(loadAdError.getCode()), loadAdError.getMessage());
            this.wrapper.notifyShowFailed(keyValuePair);
            AdResultHolder.ResultCompanion resultCompanion = AdResultHolder.companion;
            ToggleState toggleState = new ToggleState(false, this.wrapper);
            continuation2.resumeWith(toggleState);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        Continuation2 continuation2 = this.continuation;
        if (continuation2.isActive()) {
            InterstitialAdWrapper interstitialAdWrapper = this.wrapper;
            // Listeners are set before the ad is stored and shown, so paid and full-screen events
            // from the first display are not missed.
            interstitialAd.setOnPaidEventListener(new com.appsflyer.internal.L_2(interstitialAdWrapper, interstitialAd));
            interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(interstitialAdWrapper));
            // From here on, getAd returns this ad and showAd can display it.
            interstitialAdWrapper.ad = interstitialAd;
            interstitialAdWrapper.show();
            AdResultHolder.ResultCompanion resultCompanion = AdResultHolder.companion;
            ToggleState toggleState = new ToggleState(true, interstitialAdWrapper);
            continuation2.resumeWith(toggleState);
        }
    }
}
