// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served on Maven Central): native load outcome
// (the loaded ad arrives as Object, as the SDK's generic listener erases to).
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdLoadListener {
    void onError(int code, String message);

    void onAdLoaded(Object ad);
}
