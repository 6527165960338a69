/*
 * Banner ad that asks the PAG SDK for a 320x50 banner for its own slot. It hands the result to
 * BannerAdLoadCallback, which fills bannerView, shows the banner and resumes the waiting
 * coroutine.
 */
package ads;

import app.core2.FontCacheKey;

import app.events.ListenerBase;

import app.ads.StorageAccessFlow;

import ads2.BannerAdBase;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;

import kotlin.coroutines.Continuation;

public final class BannerAd extends BannerAdBase {
    @Override
    public final void loadAd(Continuation continuation2) {
        notifyClicked();
        StorageAccessFlow.holder2.getClass();
        StorageAccessFlow.InstanceHolder.getInstance().getClass();
        StorageAccessFlow.hasStoragePermission();
        // The continuation must be a CancellableContinuation, or the cast throws. The callback
        // resumes it only while it is still active.
        PAGBannerAd.loadAd(this.request.getSlotId(), new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50), new BannerAdLoadCallback((kotlinx.coroutines.CancellableContinuation) continuation2, this));
    }

    public BannerAd(FontCacheKey fontCacheKey, ListenerBase listenerBase) {
        super(fontCacheKey, listenerBase);
    }
}
