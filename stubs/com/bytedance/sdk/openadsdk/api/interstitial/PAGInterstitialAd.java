// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served on Maven Central): an interstitial; it
// shows as a full-screen placeholder (showed, clicked on a tap, dismissed by its close mark).
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

import standin.AdPlaceholder;

public final class PAGInterstitialAd {
    private final String slotId;
    private PAGInterstitialAdInteractionCallback callback;
    private boolean shown;

    private PAGInterstitialAd(String slotId) {
        this.slotId = slotId;
    }

    /**
     * The request is ignored, and once PAGSdk.init has run the load always succeeds, unlike
     * Pangle, which fetches an ad over the network and can fail.
     */
    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        AdPlaceholder.post(() -> {
            if (PAGSdk.context == null) {
                listener.onError(-1, "PAGSdk is not initialized");
            } else {
                listener.onAdLoaded(new PAGInterstitialAd(slotId));
            }
        });
    }

    public void setAdInteractionCallback(PAGInterstitialAdInteractionCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        PAGInterstitialAdInteractionCallback cb = callback != null ? callback : new PAGInterstitialAdInteractionCallback() {};
        if (shown || activity == null) {
            cb.onAdShowFailed(new PAGErrorModel(-2, shown ? "ad already shown" : "no activity"));
            return;
        }
        shown = true;
        AdPlaceholder.showFullScreen(activity, "Pangle interstitial " + slotId, cb::onAdShowed, cb::onAdClicked, cb::onAdDismissed);
    }
}
