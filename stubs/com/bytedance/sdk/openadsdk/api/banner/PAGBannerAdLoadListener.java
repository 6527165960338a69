// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served on Maven Central): banner load outcome
// (the loaded ad arrives as Object, as the SDK's generic listener erases to).
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdLoadListener {
    void onError(int code, String message);

    void onAdLoaded(Object ad);
}
