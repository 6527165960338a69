// Stand-in for the ThinkUp (TopOn) ad SDK (com.thinkup, not served on Maven Central): an interstitial; it
// shows as a full-screen placeholder (show and paid at once, click on a tap, close by its close mark).
package com.thinkup.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUAdRevenueListener;
import com.thinkup.core.api.TUSDK;
import com.thinkup.core.api.TUSDKGlobalSetting;

import standin.AdPlaceholder;

/**
 * Unlike the ThinkUp SDK, load fails only before TUSDK.init and never fetches an ad. show silently
 * does nothing unless a load succeeded and an activity and a listener are set. Each load allows
 * one show, and revenue is the fixed placeholder value.
 */
public class TUInterstitial {
    private final String placementId;
    private TUInterstitialListener listener;
    private TUAdRevenueListener revenueListener;
    private boolean loaded;

    public TUInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(TUInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdRevenueListener(TUAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void load() {
        AdPlaceholder.post(() -> {
            if (listener == null) return;
            if (TUSDK.context == null) {
                listener.onInterstitialAdLoadFail(new AdError("-1", "TUSDK is not initialized"));
                return;
            }
            loaded = true;
            TUSDKGlobalSetting.markLoaded(placementId);
            listener.onInterstitialAdLoaded();
        });
    }

    public void show(Activity activity) {
        if (!loaded || activity == null || listener == null) return;
        loaded = false;
        TUAdInfo info = new TUAdInfo(placementId);
        AdPlaceholder.showFullScreen(activity, "ThinkUp interstitial " + placementId, () -> {
            listener.onInterstitialAdShow(info);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(info);
        }, () -> listener.onInterstitialAdClicked(info), () -> listener.onInterstitialAdClose(info));
    }
}
