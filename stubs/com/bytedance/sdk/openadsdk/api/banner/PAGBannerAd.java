// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served on Maven Central): a banner; it loads
// as a placeholder view, showed when first attached to a window, clicked when tapped.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import standin.AdPlaceholder;

public final class PAGBannerAd {
    private final View bannerView;
    private PAGBannerAdInteractionListener listener;

    private PAGBannerAd(View bannerView) {
        this.bannerView = bannerView;
        AdPlaceholder.onFirstAttach(bannerView, () -> {
            if (listener != null) listener.onAdShowed();
        });
        bannerView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
    }

    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        AdPlaceholder.post(() -> {
            if (PAGSdk.context == null) {
                listener.onError(-1, "PAGSdk is not initialized");
            } else {
                listener.onAdLoaded(new PAGBannerAd(AdPlaceholder.view(PAGSdk.context, "Pangle banner " + slotId)));
            }
        });
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        return bannerView;
    }
}
