/*
 * Plugs the PAG ad SDK into the shared ad-network base. The create methods wrap a placement key
 * and a listener in a banner, interstitial or native ad object, and that object loads itself
 * later. getSdkClass reports the SDK entry class, and initSdk starts the SDK with the app's
 * configuration. Each create call returns its ad object at once, so the continuation parameter is
 * not used.
 */
package ads;

import app.core2.FontCacheKey;
import app.core2.TextStyle;

import kotlin.coroutines.Continuation;


import app.events.ActionDispatcher;
import app.events.ActionListener;
import app.events.BannerListener;
import app.events.SecondaryListener;

import ads2.AdRewardResult;

import ads.network.AdNetworkBase;

import android.app.Application;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class AdSdkAdapter extends AdNetworkBase {
    @Override
    public final Object createBannerAd(FontCacheKey fontCacheKey, BannerListener bannerListener, Continuation continuationImplBase) {
        return new BannerAd(fontCacheKey, bannerListener);
    }

    @Override
    public final Object createFallbackAd(FontCacheKey fontCacheKey, ActionListener actionListener, Continuation<? super AdRewardResult> continuation) {
        return null;
    }

    @Override
    public final Object createInterstitialAd(FontCacheKey fontCacheKey, ActionDispatcher actionDispatcher, Continuation continuationImplBase) {
        return new InterstitialAd2(fontCacheKey, actionDispatcher);
    }

    @Override
    public final Object createNativeAd(FontCacheKey fontCacheKey, SecondaryListener secondaryListener, Continuation continuationImplBase) {
        return new NativeAdProvider(fontCacheKey, secondaryListener);
    }

    @Override
    public final Class<?> getSdkClass() {
        return PAGSdk.class;
    }

    @Override
    public final void initSdk(Application application, TextStyle textStyle) {
        // The app id is taken from textStyle.fontFamily, and debug logging and multi-process
        // support are switched off. The init result goes to SdkInitCallback, which takes no action
        // on either outcome.
        PAGSdk.init(application, new PAGConfig.Builder().appId(textStyle.fontFamily).debugLog(false).supportMultiProcess(false).build(), new SdkInitCallback());
    }
}
