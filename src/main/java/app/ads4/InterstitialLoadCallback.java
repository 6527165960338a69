/*
 * Turns the outcome of an InterstitialAd.load started by InterstitialAdWrapper into the resumption
 * of the waiting Continuation2. A loaded ad gets paid-event and full-screen callbacks, is stored
 * in the wrapper and shown, and the caller resumes with a true ToggleState. A failure notifies the
 * wrapper with the error code and message and resumes with false.
 */
package app.ads4;

import kotlinx.coroutines.CancellableContinuation;
import app.core2.KeyValuePair;
import app.core2.ToggleState;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Result;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final CancellableContinuation continuation;
    public final InterstitialAdWrapper wrapper;

    public InterstitialLoadCallback(CancellableContinuation continuation2, InterstitialAdWrapper interstitialAdWrapper) {
        super();
        this.continuation = continuation2;
        this.wrapper = interstitialAdWrapper;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The superclass handler runs first; the wrapper and continuation are handled only
        // afterwards.
        super.onAdFailedToLoad(loadAdError);
        CancellableContinuation continuation2 = this.continuation;
        // Only an active continuation is resumed. A late callback after cancellation or an earlier
        // resume leaves both the wrapper and the continuation untouched.
        if (continuation2.isActive()) {
            // The code is stored as its decimal string next to the SDK message, so code 2 gives
            // the key "2".
            KeyValuePair keyValuePair = new KeyValuePair(String.valueOf(loadAdError.getCode()), loadAdError.getMessage());
            this.wrapper.notifyShowFailed(keyValuePair);
            Result.Companion resultCompanion = Result.Companion;
            ToggleState toggleState = new ToggleState(false, this.wrapper);
            continuation2.resumeWith(toggleState);
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        CancellableContinuation continuation2 = this.continuation;
        if (continuation2.isActive()) {
            InterstitialAdWrapper interstitialAdWrapper = this.wrapper;
            // Listeners are set before the ad is stored and shown, so paid and full-screen events
            // from the first display are not missed.
            interstitialAd.setOnPaidEventListener(new com.appsflyer.internal.L_2(interstitialAdWrapper, interstitialAd));
            interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(interstitialAdWrapper));
            // From here on, getAd returns this ad and showAd can display it.
            interstitialAdWrapper.ad = interstitialAd;
            interstitialAdWrapper.show();
            Result.Companion resultCompanion = Result.Companion;
            ToggleState toggleState = new ToggleState(true, interstitialAdWrapper);
            continuation2.resumeWith(toggleState);
        }
    }
}
