// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served on Maven Central): a native ad; it
// shows when its container is first attached, and a tap on a click or creative view is a click.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.ArrayList;
import java.util.List;

import standin.AdPlaceholder;

public final class PAGNativeAd {
    private final PAGNativeAdData data;

    private PAGNativeAd(PAGNativeAdData data) {
        this.data = data;
    }

    public static void loadAd(String slotId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        AdPlaceholder.post(() -> {
            if (PAGSdk.context == null) {
                listener.onError(-1, "PAGSdk is not initialized");
            } else {
                listener.onAdLoaded(new PAGNativeAd(new PAGNativeAdData(PAGSdk.context, slotId)));
            }
        });
    }

    public PAGNativeAdData getNativeAdData() {
        return data;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, PAGNativeAdInteractionListener listener) {
        List<View> views = new ArrayList<>();
        if (clickViews != null) views.addAll(clickViews);
        if (creativeViews != null) views.addAll(creativeViews);
        for (View view : views) {
            view.setOnClickListener(v -> listener.onAdClicked());
        }
        if (dislikeView != null) {
            dislikeView.setOnClickListener(v -> listener.onAdDismissed());
        }
        if (container.isAttachedToWindow()) {
            AdPlaceholder.post(listener::onAdShowed);
        } else {
            AdPlaceholder.onFirstAttach(container, listener::onAdShowed);
        }
    }
}
