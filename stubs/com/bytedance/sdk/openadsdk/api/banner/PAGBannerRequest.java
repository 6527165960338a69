// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served on Maven Central): a banner request.
package com.bytedance.sdk.openadsdk.api.banner;

public final class PAGBannerRequest {
    public final PAGBannerSize size;

    public PAGBannerRequest(PAGBannerSize size) {
        this.size = size;
    }
}
