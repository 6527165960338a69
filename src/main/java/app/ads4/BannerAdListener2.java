/*
 * Bridges AdMob banner callbacks to one suspended load call. Each instance ties a BannerAdWrapper
 * to the Continuation2 that is waiting on it. Whichever of onAdLoaded or onAdFailedToLoad runs
 * first resumes that continuation with a ToggleState that carries the outcome and the wrapper.
 */
package app.ads4;

import kotlinx.coroutines.CancellableContinuation;
import app.core2.KeyValuePair;
import app.core2.ToggleState;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Result;

public final class BannerAdListener2 extends AdListener {
    public final BannerAdWrapper wrapper;
    public final CancellableContinuation continuation;

    public BannerAdListener2(BannerAdWrapper bannerAdWrapper, CancellableContinuation continuation2) {
        super();
        this.wrapper = bannerAdWrapper;
        this.continuation = continuation2;
    }

    @Override
    public final void onAdClicked() {
        // A click is passed to the wrapper's markReady; the empty overrides below do nothing with
        // closes, impressions or opens.
        this.wrapper.markReady();
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        CancellableContinuation continuation2 = this.continuation;
        // The continuation is resumed only while it is still active. A callback that arrives after
        // cancellation or after an earlier resume is dropped, so the wrapper is not notified and
        // nothing is resumed twice.
        if (continuation2.isActive()) {
            // The numeric error code becomes its decimal string, so code 3 gives the key "3",
            // paired with the SDK message.
            KeyValuePair keyValuePair = new KeyValuePair(String.valueOf(loadAdError.getCode()), loadAdError.getMessage());
            this.wrapper.notifyShowFailed(keyValuePair);
            Result.Companion resultCompanion = Result.Companion;
            ToggleState toggleState = new ToggleState(false, this.wrapper);
            continuation2.resumeWith(toggleState);
        }
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLoaded() {
        CancellableContinuation continuation2 = this.continuation;
        // The same active guard applies. show runs before the resume with true, so the wrapper
        // acts before the awaiting caller continues.
        if (continuation2.isActive()) {
            this.wrapper.show();
            Result.Companion resultCompanion = Result.Companion;
            ToggleState toggleState = new ToggleState(true, this.wrapper);
            continuation2.resumeWith(toggleState);
        }
    }

    @Override
    public final void onAdOpened() {
    }
}
