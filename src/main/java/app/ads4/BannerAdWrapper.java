/*
 * Builds, configures and loads an adaptive AdMob banner for the configured unit id. The AdView is
 * sized to the screen width, wired to BannerAdListener2 and a paid-event listener, and kept in the
 * inherited ad field that getAd returns. The listener later resumes the caller once the load
 * succeeds or fails.
 */
package app.ads4;

import kotlin.coroutines.Continuation;
import app.core2.FontCacheKey;
import app.events.ListenerBase;

import ads2.BannerAdBase;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import app.ads.StorageAccessFlow;

import com.priratec.recovery.valuesper.helper.AppGlobals;

public final class BannerAdWrapper extends BannerAdBase {
    @Override
    public final Object getAd() {
        return this.ad;
    }

    @Override
    public final void loadAd(Continuation scope) {
        onLoadStart();
        AppGlobals.companion.getClass();
        // The application context both creates the AdView and supplies the display metrics used
        // for sizing.
        Context context = AppGlobals.InstanceHolder.getInstance().getApplication();
        StorageAccessFlow.holder2.getClass();
        StorageAccessFlow.InstanceHolder.getInstance().getClass();
        StorageAccessFlow.hasStoragePermission();
        String adUnitId = adConfig.getUnitId();
        AdView adView = new AdView(context);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // adaptive banner width in dp
        int adWidth = (int) (displayMetrics.widthPixels / density);
        BaseAdView ad = adView;
        // The anchored adaptive size follows the current orientation, so the width is the one
        // measured at load time.
        ad.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth));
        ad.setAdUnitId(adUnitId);
        // The listener is registered before loadAd so the load outcome always reaches the waiting
        // continuation.
        ad.setAdListener(new BannerAdListener2(this, (kotlinx.coroutines.CancellableContinuation) scope));
        ad.setOnPaidEventListener(new com.applovin.impl.privacy.cmp.he41V68FLB4ICETsPDPS_2(this, ad));
        // The view is stored before loading starts, so getAd returns it even while the request is
        // still pending.
        this.ad = ad;
        ad.loadAd(new AdRequest.Builder().build());
    }

    public BannerAdWrapper(FontCacheKey scope, ListenerBase listener) {
        super(scope, listener);
    }
}
