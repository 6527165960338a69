/*
 * Interstitial ad that requests a full-screen ad for its slot from the PAG SDK.
 * InterstitialLoadCallback stores the loaded ad in interstitialAd and resumes the caller, and
 * show(Activity) then displays it.
 */
package ads;

import app.core2.FontCacheKey;

import app.events.ListenerBase;

import app.ads.StorageAccessFlow;

import ads2.AdHandlerBase;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;

import kotlin.coroutines.Continuation;

public final class InterstitialAd2 extends AdHandlerBase {
    /**
     * Null until a load succeeds; InterstitialLoadCallback sets it.
     */
    public PAGInterstitialAd interstitialAd;

    @Override
    public final void loadAd(Continuation continuation2) {
        notifyClicked();
        StorageAccessFlow.holder2.getClass();
        StorageAccessFlow.InstanceHolder.getInstance().getClass();
        StorageAccessFlow.hasStoragePermission();
        PAGInterstitialAd.loadAd(this.request.getSlotId(), new PAGInterstitialRequest(), new InterstitialLoadCallback((kotlinx.coroutines.CancellableContinuation) continuation2, this));
    }

    @Override
    public final void show(Activity activity) {
        PAGInterstitialAd pAGInterstitialAd = this.interstitialAd;
        // Before a successful load, show does nothing and throws no error.
        if (pAGInterstitialAd != null) {
            pAGInterstitialAd.show(activity);
        }
    }

    public InterstitialAd2(FontCacheKey fontCacheKey, ListenerBase listenerBase) {
        super(fontCacheKey, listenerBase);
    }
}
