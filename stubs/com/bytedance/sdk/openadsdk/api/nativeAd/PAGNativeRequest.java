// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served on Maven Central): a native ad request.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public final class PAGNativeRequest {
}
