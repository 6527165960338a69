// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types): an app-open ad; it
// loads as a full-screen placeholder.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.FullScreenPlaceholder;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import standin.AdPlaceholder;

/**
 * Unlike the SDK, load ignores the context and request and never reports a load failure; it always
 * posts an ad to the callback. That ad shows through FullScreenPlaceholder, which accepts one show
 * and reports a show failure after that.
 */
public class AppOpenAd {
    private final String adUnitId;
    private final FullScreenPlaceholder placeholder = new FullScreenPlaceholder();

    protected AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        AdPlaceholder.post(() -> callback.onAdLoaded(new AppOpenAd(adUnitId)));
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
        placeholder.show(activity, "AdMob app-open " + adUnitId);
    }
}
