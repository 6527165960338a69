/*
 * Passes the SDK's interstitial lifecycle events to the owning InterstitialAd2. A show failure
 * becomes a code/message pair, a click calls markReady, a dismissal calls dismiss and a shown ad
 * records an impression. Each handler runs the SDK base method first.
 */
package ads;

import app.core2.KeyValuePair;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionCallback;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public final class InterstitialInteractionCallback extends PAGInterstitialAdInteractionCallback {
    public final InterstitialAd2 provider;

    public InterstitialInteractionCallback(InterstitialAd2 interstitialAd22) {
        this.provider = interstitialAd22;
    }

    @Override
    public final void onAdShowFailed(PAGErrorModel pAGErrorModel) {
        super.onAdShowFailed(pAGErrorModel);
        // The numeric error code is turned into text, so code 5 becomes "5".
        this.provider.notifyLoadFailed(new KeyValuePair(String.valueOf(pAGErrorModel.getErrorCode()), pAGErrorModel.getErrorMessage()));
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.provider.markReady();
    }

    @Override
    public final void onAdDismissed() {
        super.onAdDismissed();
        this.provider.dismiss();
    }

    @Override
    public final void onAdShowed() {
        super.onAdShowed();
        this.provider.recordImpression();
    }
}
