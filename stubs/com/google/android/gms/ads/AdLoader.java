// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types): the native ad loader;
// a load hands a placeholder NativeAd to the native listener, then reports onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import standin.AdPlaceholder;

public class AdLoader {
    private final Context context;
    private final String adUnitId;
    private final AdListener adListener;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;

    AdLoader(Builder builder) {
        this.context = builder.context;
        this.adUnitId = builder.adUnitId;
        this.adListener = builder.adListener != null ? builder.adListener : new AdListener() {};
        this.nativeListener = builder.nativeListener;
    }

    /**
     * The AdRequest is ignored and nothing is fetched: with a native listener set, every load
     * succeeds with a placeholder, whereas Google Mobile Ads requests a real ad and can fail.
     */
    public void loadAd(AdRequest request) {
        AdPlaceholder.post(() -> {
            if (nativeListener == null) {
                adListener.onAdFailedToLoad(new LoadAdError(1, "No ad format was requested."));
                return;
            }
            nativeListener.onNativeAdLoaded(NativeAd.placeholder(context, adUnitId, adListener));
            adListener.onAdLoaded();
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        AdListener adListener;
        NativeAd.OnNativeAdLoadedListener nativeListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener nativeListener) {
            this.nativeListener = nativeListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
