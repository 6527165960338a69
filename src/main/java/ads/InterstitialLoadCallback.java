/*
 * Completes a suspended interstitial load. An SDK error or a null ad notifies the interstitial and
 * resumes the caller with a failed ToggleState. A loaded ad is stored, given an interaction
 * callback, shown and reported as a success. Nothing happens once the continuation is no longer
 * active.
 */
package ads;

import app.core2.KeyValuePair;
import app.core2.ToggleState;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

import kotlinx.coroutines.CancellableContinuation;

public final class InterstitialLoadCallback implements PAGInterstitialAdLoadListener {
    public final CancellableContinuation continuation;
    public final InterstitialAd2 interstitial;

    public InterstitialLoadCallback(CancellableContinuation continuation2, InterstitialAd2 interstitialAd22) {
        this.continuation = continuation2;
        this.interstitial = interstitialAd22;
    }

    @Override
    public final void onError(int i10, String str) {
        CancellableContinuation continuation2 = this.continuation;
        if (continuation2.isActive()) {
            // String.valueOf turns a null message into the text "null" instead of passing null on.
            KeyValuePair adLoadError = new KeyValuePair(String.valueOf(i10), String.valueOf(str));
            InterstitialAd2 interstitialAd2 = this.interstitial;
            interstitialAd2.notifyShowFailed(adLoadError);
            continuation2.resumeWith(new ToggleState(false, interstitialAd2));
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        PAGInterstitialAd pagAd = (PAGInterstitialAd) obj;
        CancellableContinuation continuation2 = this.continuation;
        if (continuation2.isActive()) {
            InterstitialAd2 interstitialAd22 = this.interstitial;
            // A null ad counts as a load failure with the fixed code "-99", not as a success.
            if (pagAd != null) {
                interstitialAd22.interstitialAd = pagAd;
                pagAd.setAdInteractionCallback(new InterstitialInteractionCallback(interstitialAd22));
                // The ad is stored and wired before show() and before the caller resumes, so the
                // resumed caller already sees interstitialAd set.
                interstitialAd22.show();
                continuation2.resumeWith(new ToggleState(true, interstitialAd22));
                // This return stops the failure path below from resuming the continuation a second
                // time.
                return;
            }
            KeyValuePair failure = new KeyValuePair("-99", "PAGInterstitialAd is empty");
            interstitialAd22.notifyShowFailed(failure);
            continuation2.resumeWith(new ToggleState(false, interstitialAd22));
        }
    }
}
