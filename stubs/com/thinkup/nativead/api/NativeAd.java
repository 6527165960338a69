// Stand-in for the ThinkUp (TopOn) ad SDK (com.thinkup, not served on Maven Central): a loaded native ad; it
// renders into its view, is shown (and paid) when that view is first attached, and a tap is a click.
package com.thinkup.nativead.api;

import android.content.Context;
import android.view.View;

import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUAdRevenueListener;

public class NativeAd {
    private final String placementId;
    private final TUNativeMaterial material;
    private TUAdRevenueListener revenueListener;
    private TUNativeEventListener eventListener;

    NativeAd(Context context, String placementId) {
        this.placementId = placementId;
        this.material = new TUNativeMaterial(context, placementId);
    }

    public void setAdRevenueListener(TUAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setNativeEventListener(TUNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public TUNativeMaterial getAdMaterial() {
        return material;
    }

    public void renderAdContainer(TUNativeAdView view, View content) {
        if (content.getParent() == null) view.addView(content);
    }

    public void prepare(TUNativeAdView view, TUNativePrepareInfo info) {
        TUAdInfo adInfo = new TUAdInfo(placementId);
        if (info != null && info.getClickViewList() != null) {
            for (View clickView : info.getClickViewList()) {
                clickView.setOnClickListener(v -> {
                    if (eventListener != null) eventListener.onAdClicked(view, adInfo);
                });
            }
        }
        standin.AdPlaceholder.onFirstAttach(view, () -> {
            if (eventListener != null) eventListener.onAdImpressed(view, adInfo);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(adInfo);
        });
    }
}
