/*
 * Bridges AdMob listener events for a native ad to its NativeAdRenderer and to the Continuation2
 * waiting on the load. The first load outcome resumes the continuation with a ToggleState that
 * holds success and the renderer. Clicks and closes after that go straight to the renderer.
 */
package app.ads4;

import kotlinx.coroutines.CancellableContinuation;
import app.core2.KeyValuePair;
import app.core2.ToggleState;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Result;

public final class AdListenerAdapter extends AdListener {
    public final NativeAdRenderer wrapper;
    public final CancellableContinuation continuation;

    public AdListenerAdapter(NativeAdRenderer nativeAdRenderer, CancellableContinuation continuation2) {
        super();
        this.wrapper = nativeAdRenderer;
        this.continuation = continuation2;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // A click is passed to the renderer's markReady after the superclass handler.
        this.wrapper.markReady();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        // Unlike the banner listener, a close here reaches the renderer's dismiss.
        this.wrapper.dismiss();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        CancellableContinuation continuation2 = this.continuation;
        // Acts only while the continuation is active. A callback after cancellation or an earlier
        // resume is ignored, so nothing is resumed twice.
        if (continuation2.isActive()) {
            // The code becomes a decimal string paired with the message; for example, code 0 gives
            // "0".
            KeyValuePair keyValuePair = new KeyValuePair(String.valueOf(loadAdError.getCode()), loadAdError.getMessage());
            this.wrapper.notifyShowFailed(keyValuePair);
            Result.Companion resultCompanion = Result.Companion;
            ToggleState toggleState = new ToggleState(false, this.wrapper);
            continuation2.resumeWith(toggleState);
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        CancellableContinuation continuation2 = this.continuation;
        if (continuation2.isActive()) {
            // show runs before the resume with true, so the renderer acts before the caller
            // continues.
            this.wrapper.show();
            Result.Companion resultCompanion = Result.Companion;
            ToggleState toggleState = new ToggleState(true, this.wrapper);
            continuation2.resumeWith(toggleState);
        }
    }
}
