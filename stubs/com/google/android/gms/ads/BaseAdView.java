// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types): a banner view; it
// loads a placeholder child, makes an impression and a paid event when first attached, and a tap is a click.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

/**
 * Unlike the Google Mobile Ads SDK, this stub never fetches an ad: loadAd ignores its request and
 * posts a local placeholder view. The impression and paid event fire on first attach with a fixed
 * value. getResponseInfo returns fixed AdMob info even before any load.
 */
public class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener paidListener) {
        this.paidListener = paidListener;
    }

    public ResponseInfo getResponseInfo() {
        return ResponseInfo.placeholder();
    }

    public void loadAd(AdRequest request) {
        AdPlaceholder.post(() -> {
            if (adSize == null || adUnitId == null) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(1, "Ad size and ad unit ID must be set before loadAd is called."));
                return;
            }
            View creative = AdPlaceholder.view(getContext(), "AdMob banner " + adUnitId);
            creative.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                    adListener.onAdOpened();
                }
            });
            AdPlaceholder.onFirstAttach(creative, () -> {
                if (adListener != null) adListener.onAdImpression();
                if (paidListener != null) paidListener.onPaidEvent(AdValue.placeholder());
            });
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(creative, new LayoutParams(-1, (int) (adSize.getHeight() * density)));
            if (adListener != null) adListener.onAdLoaded();
        });
    }
}
