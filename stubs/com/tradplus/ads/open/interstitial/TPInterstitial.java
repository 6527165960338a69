// Stand-in for the TradPlus ad SDK (com.tradplus, not served on Maven Central): an interstitial; it
// shows as a full-screen placeholder (impression at once, click on a tap, closed by its close mark).
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.mgr.TPResult;

import standin.AdPlaceholder;

public class TPInterstitial {
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public TPInterstitial(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (listener == null) return;
            ready = true;
            TPResult.markLoaded(adUnitId);
            listener.onAdLoaded(new TPAdInfo(adUnitId));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity, String sceneId) {
        if (!ready || activity == null || listener == null) return;
        ready = false;
        TPAdInfo info = new TPAdInfo(adUnitId);
        AdPlaceholder.showFullScreen(activity, "TradPlus interstitial " + adUnitId,
                () -> listener.onAdImpression(info), () -> listener.onAdClicked(info), () -> listener.onAdClosed(info));
    }

    public void onDestroy() {
        ready = false;
        listener = null;
    }
}
