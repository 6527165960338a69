// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types): the view a native ad is
// bound to; setNativeAd makes the asset views clickable and the impression come when it is first attached.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

/**
 * setNativeAd sets click handlers only on asset views registered before the call. It records the
 * impression at once if attached, else on first attach. Unlike the SDK, there is no
 * setAdvertiserView, so the advertiser asset stays null.
 */
public class NativeAdView extends FrameLayout {
    private View iconView;
    private View headlineView;
    private View bodyView;
    private MediaView mediaView;
    private View callToActionView;
    private View advertiserView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getIconView() { return iconView; }

    public void setIconView(View iconView) { this.iconView = iconView; }

    public View getHeadlineView() { return headlineView; }

    public void setHeadlineView(View headlineView) { this.headlineView = headlineView; }

    public View getBodyView() { return bodyView; }

    public void setBodyView(View bodyView) { this.bodyView = bodyView; }

    public MediaView getMediaView() { return mediaView; }

    public void setMediaView(MediaView mediaView) { this.mediaView = mediaView; }

    public View getCallToActionView() { return callToActionView; }

    public void setCallToActionView(View callToActionView) { this.callToActionView = callToActionView; }

    public View getAdvertiserView() { return advertiserView; }

    public void setNativeAd(NativeAd ad) {
        for (View asset : new View[]{iconView, headlineView, bodyView, mediaView, callToActionView, advertiserView}) {
            if (asset != null) {
                asset.setOnClickListener(v -> {
                    ad.adListener.onAdClicked();
                    ad.adListener.onAdOpened();
                });
            }
        }
        if (isAttachedToWindow()) {
            AdPlaceholder.post(ad::recordImpression);
        } else {
            AdPlaceholder.onFirstAttach(this, ad::recordImpression);
        }
    }
}
