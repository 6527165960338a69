/*
 * Wraps one TradPlus banner. load creates a fresh TPBanner from the application context, attaches
 * a BannerListener bound to the caller's continuation, and starts the request; that listener fills
 * in bannerView once the ad loads.
 */
package TalreDex;

import ads2.BannerAdBase;

import app.core2.FontCacheKey;

import app.events.ListenerBase;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import android.app.Application;

import com.tradplus.ads.open.banner.TPBanner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

public final class TradPlusBannerAd extends BannerAdBase {

    @Nullable public TPBanner bannerView;

    public TradPlusBannerAd(FontCacheKey cfgKey, ListenerBase listener) {
        super(cfgKey, listener);
    }

    @Override
    public final void load(@NotNull Continuation cont) {
        startLoading();

        AppGlobals.Companion.getClass();
        Application application = AppGlobals.InstanceHolder.getInstance().getApplication();

        TPBanner banner = new TPBanner(application);
        // The listener is attached before loadAd so no callback is missed; a continuation that is
        // not cancellable fails this cast.
        banner.setAdListener(new BannerListener((kotlinx.coroutines.CancellableContinuation) cont, this, banner));

        banner.loadAd(key.localeOrDefault());
    }
}
