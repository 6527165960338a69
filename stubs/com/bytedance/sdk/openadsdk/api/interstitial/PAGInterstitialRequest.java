// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served on Maven Central): an interstitial request.
package com.bytedance.sdk.openadsdk.api.interstitial;

public final class PAGInterstitialRequest {
}
