// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types): a loaded native ad
// (placeholder texts and icon); its impression and clicks arrive through NativeAdView.setNativeAd.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import standin.AdPlaceholder;

/**
 * Unlike the SDK, every asset here is a fixed value: a light grey icon, headline, body, call to
 * action and AdMob response info. The context given to placeholder is ignored. The impression and
 * paid event come only when NativeAdView.setNativeAd binds the ad.
 */
public class NativeAd {
    private final String adUnitId;
    final AdListener adListener;
    private OnPaidEventListener paidListener;

    protected NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    /** Made by the stand-in AdLoader. */
    public static NativeAd placeholder(Context context, String adUnitId, AdListener adListener) {
        return new NativeAd(adUnitId, adListener);
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public Image getIcon() {
        return new Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.LTGRAY);
            }
        };
    }

    public String getHeadline() {
        return "AdMob native " + adUnitId;
    }

    public String getBody() {
        return "Placeholder ad";
    }

    public MediaContent getMediaContent() {
        return new MediaContent() {};
    }

    public String getCallToAction() {
        return "Open";
    }

    public void setOnPaidEventListener(OnPaidEventListener paidListener) {
        this.paidListener = paidListener;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    }

    void recordImpression() {
        adListener.onAdImpression();
        if (paidListener != null) paidListener.onPaidEvent(new AdValue(AdPlaceholder.CURRENCY, AdPlaceholder.VALUE_MICROS));
    }
}
