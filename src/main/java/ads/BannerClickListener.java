package ads;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;

/**
 * Pangle's interaction listener for a loaded banner (the banner branch of the merged
 * BannerInteractionListener, whose other branches are the guide screen's): a click reaches the
 * banner session.
 */
public final class BannerClickListener implements PAGBannerAdInteractionListener {
    public final BannerAd owner;

    public BannerClickListener(BannerAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        this.owner.markReady();
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdShowed() {
    }
}
