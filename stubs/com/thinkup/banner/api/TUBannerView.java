// Stand-in for the ThinkUp (TopOn) ad SDK (com.thinkup, not served on Maven Central): a banner view; it
// loads a placeholder child, shows (and is paid) when first attached, and a tap is a click.
package com.thinkup.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUAdRevenueListener;
import com.thinkup.core.api.TUSDK;
import com.thinkup.core.api.TUSDKGlobalSetting;

import java.util.Map;

import standin.AdPlaceholder;

/**
 * Unlike the ThinkUp SDK, setLocalExtra ignores its map, and loadAd fails only when TUSDK.init has
 * not run. On success it shows a local placeholder and marks the placement loaded at the fixed
 * eCPM used by the price review.
 */
public class TUBannerView extends FrameLayout {
    private String placementId;
    private TUBannerListener listener;
    private TUAdRevenueListener revenueListener;

    public TUBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {}

    public void setBannerAdListener(TUBannerListener listener) {
        this.listener = listener;
    }

    public void setAdRevenueListener(TUAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (listener == null) return;
            if (TUSDK.context == null) {
                listener.onBannerFailed(new AdError("-1", "TUSDK is not initialized"));
                return;
            }
            TUAdInfo info = new TUAdInfo(placementId);
            View creative = AdPlaceholder.view(getContext(), "ThinkUp banner " + placementId);
            creative.setOnClickListener(v -> listener.onBannerClicked(info));
            AdPlaceholder.onFirstAttach(creative, () -> {
                listener.onBannerShow(info);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(info);
            });
            removeAllViews();
            addView(creative, new LayoutParams(-1, -1));
            TUSDKGlobalSetting.markLoaded(placementId);
            listener.onBannerLoaded();
        });
    }
}
