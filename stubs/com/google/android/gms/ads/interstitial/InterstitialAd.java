// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types): an interstitial; it
// loads as a full-screen placeholder.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenPlaceholder;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import standin.AdPlaceholder;

/**
 * Unlike the SDK, load ignores the context and request and never reports a load failure; it always
 * posts an ad. show labels a FullScreenPlaceholder with the unit ID, and that placeholder accepts
 * one show only.
 */
public class InterstitialAd {
    private final String adUnitId;
    private final FullScreenPlaceholder placeholder = new FullScreenPlaceholder();

    protected InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdPlaceholder.post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        placeholder.setOnPaidEventListener(listener);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        placeholder.setFullScreenContentCallback(callback);
    }

    public ResponseInfo getResponseInfo() {
        return placeholder.getResponseInfo();
    }

    public void show(Activity activity) {
        placeholder.show(activity, "AdMob interstitial " + adUnitId);
    }
}
