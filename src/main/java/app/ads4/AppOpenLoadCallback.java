/*
 * Receives the outcome of an AppOpenAd.load started by AppOpenAdWrapper and resumes the waiting
 * Continuation2 with it. On success it attaches paid-event and full-screen callbacks to the loaded
 * ad, stores the ad in the wrapper, calls show and resumes with a true ToggleState. On failure it
 * hands the wrapper the error code and message and resumes with false.
 */
package app.ads4;

import kotlinx.coroutines.CancellableContinuation;
import app.core2.KeyValuePair;
import app.core2.ToggleState;
import app.ads4.AdPaidListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Result;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final CancellableContinuation continuation;
    public final AppOpenAdWrapper wrapper;

    public AppOpenLoadCallback(CancellableContinuation continuation2, AppOpenAdWrapper appOpenAdWrapper) {
        super();
        this.continuation = continuation2;
        this.wrapper = appOpenAdWrapper;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        CancellableContinuation continuation2 = this.continuation;
        // This guard keeps a cancelled or already resumed continuation from being resumed again;
        // in that case the wrapper also hears nothing.
        if (continuation2.isActive()) {
            KeyValuePair keyValuePair = new KeyValuePair(String.valueOf(loadAdError.getCode()), loadAdError.getMessage());
            this.wrapper.notifyShowFailed(keyValuePair);
            Result.Companion resultCompanion = Result.Companion;
            ToggleState toggleState = new ToggleState(false, this.wrapper);
            continuation2.resumeWith(toggleState);
        }
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        CancellableContinuation continuation2 = this.continuation;
        if (continuation2.isActive()) {
            AppOpenAdWrapper appOpenAdWrapper = this.wrapper;
            // Both listeners are attached before the ad is stored and shown, so paid and
            // full-screen events from the first display reach the wrapper.
            appOpenAd.setOnPaidEventListener(new AdPaidListener(appOpenAdWrapper, appOpenAd));
            appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(appOpenAdWrapper));
            // Until this assignment, getAd returns null and showAd does nothing.
            appOpenAdWrapper.ad = appOpenAd;
            appOpenAdWrapper.show();
            Result.Companion resultCompanion = Result.Companion;
            ToggleState toggleState = new ToggleState(true, appOpenAdWrapper);
            continuation2.resumeWith(toggleState);
        }
    }
}
