// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served on Maven Central): banner events.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
