/*
 * Completes a suspended native-ad load the same way the other load callbacks do. Errors and a null
 * ad notify the provider and resume with failure. A loaded ad is stored in
 * NativeAdProvider.nativeAd, shown, and resumed with success. No interaction listener is attached
 * here, because bindNativeView registers one when it binds the views.
 */
package ads;

import app.core2.KeyValuePair;
import app.core2.ToggleState;

import ads2.AdSession;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;

import kotlinx.coroutines.CancellableContinuation;

public final class NativeAdLoadCallback implements PAGNativeAdLoadListener {
    public final CancellableContinuation continuation;
    public final NativeAdProvider nativeAd;

    public NativeAdLoadCallback(CancellableContinuation continuation2, NativeAdProvider nativeAdProvider) {
        this.continuation = continuation2;
        this.nativeAd = nativeAdProvider;
    }

    @Override
    public final void onError(int i10, String str) {
        CancellableContinuation continuation2 = this.continuation;
        if (continuation2.isActive()) {
            // A null message becomes "null" through String.valueOf, and code 7 becomes "7".
            KeyValuePair adLoadError = new KeyValuePair(String.valueOf(i10), String.valueOf(str));
            AdSession adSession = this.nativeAd;
            adSession.notifyShowFailed(adLoadError);
            continuation2.resumeWith(new ToggleState(false, adSession));
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        PAGNativeAd pagAd = (PAGNativeAd) obj;
        CancellableContinuation continuation2 = this.continuation;
        if (continuation2.isActive()) {
            NativeAdProvider nativeAdProvider = this.nativeAd;
            // A null ad counts as failure with code "-99". The return after the success branch
            // stops a second resume.
            if (pagAd != null) {
                nativeAdProvider.nativeAd = pagAd;
                nativeAdProvider.show();
                continuation2.resumeWith(new ToggleState(true, nativeAdProvider));
                return;
            }
            KeyValuePair failure = new KeyValuePair("-99", "PAGInterstitialAd is empty");
            nativeAdProvider.notifyShowFailed(failure);
            continuation2.resumeWith(new ToggleState(false, nativeAdProvider));
        }
    }
}
