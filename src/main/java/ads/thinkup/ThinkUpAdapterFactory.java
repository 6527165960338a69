/*
 * Plugs the ThinkUp SDK into the generic ad-network base. It names the SDK class, initializes the
 * SDK with the app credentials, and builds loaders for interstitial, native and banner formats.
 * Each factory method only constructs the loader from the key and listener; loading starts later
 * through the loader's own loadAd.
 */
package ads.thinkup;

import app.core2.FontCacheKey;
import app.core2.LanguageSettingsState;

import app.events.ActionDispatcher;
import app.events.ActionListener;
import app.events.BannerEventListener;
import app.events.SecondaryListener;
import kotlin.coroutines.Continuation;
import ads2.AdRewardResult;
import kotlin.coroutines.Continuation;
import ads.network.AdNetworkBase;

import android.app.Application;

import com.thinkup.core.api.TUSDK;

public final class ThinkUpAdapterFactory extends AdNetworkBase {
    @Override
    public final Class<?> getSdkClass() {
        return TUSDK.class;
    }

    @Override
    public final void initSdk(Application application, LanguageSettingsState settings) {
        // The app id and key come from the settings object passed by the caller, so init must run
        // before any loader calls into the SDK.
        TUSDK.init(application, settings.appId, settings.appKey);
    }

    @Override
    public final Object createInterstitial(FontCacheKey key, ActionDispatcher dispatcher, Continuation continuation) {
        return new InterstitialAdLoader(key, dispatcher);
    }

    @Override
    public final Object createNativeAd(FontCacheKey key, SecondaryListener listener, Continuation continuation) {
        return new NativeAdLoader(key, listener);
    }

    @Override
    public final Object createBanner(FontCacheKey key, BannerEventListener listener, Continuation continuation) {
        return new BannerAdLoader(key, listener);
    }

    @Override
    public final Object createRewardedAd(FontCacheKey key, ActionListener listener, Continuation<? super AdRewardResult> continuation) {
        // No rewarded loader is built, so callers receive null for this format.
        return null;
    }
}
