// Stand-in for the TradPlus ad SDK (com.tradplus, not served on Maven Central): a banner view; it
// loads a placeholder child, makes an impression when first attached, and a tap is a click.
package com.tradplus.ads.open.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.mgr.TPResult;

import standin.AdPlaceholder;

public class TPBanner extends FrameLayout {
    private BannerAdListener listener;

    public TPBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId) {
        AdPlaceholder.post(() -> {
            if (listener == null) return;
            TPAdInfo info = new TPAdInfo(adUnitId);
            View creative = AdPlaceholder.view(getContext(), "TradPlus banner " + adUnitId);
            creative.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(info);
            });
            AdPlaceholder.onFirstAttach(creative, () -> {
                if (listener != null) listener.onAdImpression(info);
            });
            removeAllViews();
            addView(creative, new LayoutParams(-1, -1));
            TPResult.markLoaded(adUnitId);
            listener.onAdLoaded(info);
        });
    }

    public void onDestroy() {
        listener = null;
        removeAllViews();
    }
}
