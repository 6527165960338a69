/*
 * Creates TradPlus ad wrappers. Each create method builds its wrapper from the key and listener
 * and returns it at once without suspending; the actual request happens later in the wrapper's
 * load. Banner, native and interstitial requests get TradPlusBannerAd, AttributionData and
 * TradPlusInterstitialAd respectively, while rewarded requests get null.
 */
package TalreDex;

import app.core2.TextStyle;

import app.core2.FontCacheKey;

import ads2.AdRewardResult;

import kotlin.coroutines.Continuation;

import app.events.ActionDispatcher;
import app.events.ActionListener;
import app.events.BannerEventListener;
import app.events.SecondaryListener;

import kotlin.coroutines.Continuation;

import ads.network.AdNetworkBase;

import android.app.Application;

import com.tradplus.ads.open.TradPlusSdk;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TradPlusAdapter extends AdNetworkBase {

    @NotNull
    @Override
    public final Class<?> getSdkClass() {
        // Reports the TradPlus SDK entry class for this network.
        return TradPlusSdk.class;
    }

    @Override
    public final void initSdk(@NotNull Application application, @NotNull TextStyle config) {
        config.getClass();
        // The only SDK setting applied here is setIsCNLanguageLog(false); no other initialisation
        // call is made.
        TradPlusSdk.setIsCNLanguageLog(false);
    }

    @Nullable
    @Override
    public final Object createBanner(@NotNull FontCacheKey key, @Nullable BannerEventListener listener, @NotNull Continuation continuation) {
        return new TradPlusBannerAd(key, listener);
    }

    @Nullable
    @Override
    public final Object createNative(@NotNull FontCacheKey key, @Nullable SecondaryListener listener, @NotNull Continuation continuation) {
        return new AttributionData(key, listener);
    }

    @Nullable
    @Override
    public final Object createInterstitial(@NotNull FontCacheKey key, @Nullable ActionDispatcher listener, @NotNull Continuation continuation) {
        return new TradPlusInterstitialAd(key, listener);
    }

    @Nullable
    @Override
    public final Object createRewarded(@NotNull FontCacheKey key, @Nullable ActionListener listener, @NotNull Continuation<? super AdRewardResult> continuation) {
        return null;
    }
}
