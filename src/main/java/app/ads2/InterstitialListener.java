/*
 * Passes Audience Network interstitial callbacks to the handler and to the suspended load call. A
 * load success or failure resumes the continuation with a ToggleState that carries the outcome and
 * the handler. Clicks, display and dismissal are forwarded to the handler for its own bookkeeping.
 */
package app.ads2;

import ads2.AdSession;
import app.core2.KeyValuePair;
import app.core2.ToggleState;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Result;

public final class InterstitialListener implements InterstitialAdListener {

    public final CancellableContinuation continuation;
    public final InterstitialAdHandler adHandler;

    public InterstitialListener(CancellableContinuation continuation, InterstitialAdHandler adHandler) {
        this.continuation = continuation;
        this.adHandler = adHandler;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        this.adHandler.notifyClicked();
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        adHandler.recordImpression();
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        adHandler.dismiss();
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        CancellableContinuation continuation = this.continuation;
        // Callbacks that arrive after the continuation is no longer active are ignored, so nothing
        // is reported or resumed for them.
        if (continuation.isActive()) {
            // String.valueOf of a null reference yields "null", so a null error gives "null" for
            // both code and message; an error code of 7 becomes "7".
            KeyValuePair pair = new KeyValuePair(
                    String.valueOf(error != null ? Integer.valueOf(error.getErrorCode()) : null),
                    String.valueOf(error != null ? error.getErrorMessage() : null)
            );
            AdSession session = this.adHandler;
            session.notifyShowFailed(pair);
            boolean value = false;
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(new ToggleState(value, session));
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        CancellableContinuation continuation = this.continuation;
        if (!continuation.isActive()) return;
        AdSession session = this.adHandler;
        // show is called on the session as soon as the ad loads, before the caller is resumed with
        // true.
        session.show();
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(new ToggleState(true, session));
    }
}
