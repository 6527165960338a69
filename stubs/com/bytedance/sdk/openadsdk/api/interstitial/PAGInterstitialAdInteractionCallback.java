// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served on Maven Central): interstitial events.
package com.bytedance.sdk.openadsdk.api.interstitial;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public abstract class PAGInterstitialAdInteractionCallback {
    public void onAdShowed() {}

    public void onAdClicked() {}

    public void onAdDismissed() {}

    public void onAdShowFailed(PAGErrorModel error) {}
}
