// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types): the shared show of the
// full-screen ads (placeholder shown, impression and paid event, click on a tap, dismissed by its close mark).
package com.google.android.gms.ads;

import android.app.Activity;

import standin.AdPlaceholder;

public final class FullScreenPlaceholder {
    private boolean shown;
    private OnPaidEventListener paidListener;
    private FullScreenContentCallback contentCallback;

    public void setOnPaidEventListener(OnPaidEventListener paidListener) {
        this.paidListener = paidListener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public ResponseInfo getResponseInfo() {
        return ResponseInfo.placeholder();
    }

    public void show(Activity activity, String label) {
        FullScreenContentCallback cb = contentCallback != null ? contentCallback : new FullScreenContentCallback() {};
        if (shown || activity == null) {
            cb.onAdFailedToShowFullScreenContent(new AdError(1, shown ? "The ad has already been shown." : "No activity."));
            return;
        }
        shown = true;
        AdPlaceholder.showFullScreen(activity, label, () -> {
            cb.onAdShowedFullScreenContent();
            cb.onAdImpression();
            if (paidListener != null) paidListener.onPaidEvent(AdValue.placeholder());
        }, cb::onAdClicked, cb::onAdDismissedFullScreenContent);
    }
}
