/*
 * Connects the Audience Network SDK to the shared ad-network contract. initSdk starts the SDK with
 * the application, and each make method builds one handler per format, wrapping the request and
 * listener. Interstitial, banner and native-banner requests get handlers from this package, while
 * plain native requests get null.
 */
package app.ads2;

import ads.network.AdNetworkBase;
import ads2.AdRewardResult;
import kotlin.coroutines.Continuation;
import app.core2.FontCacheKey;
import app.core2.LanguageSettingsState;
import app.events.ActionDispatcher;
import app.events.ActionListener;
import app.events.BannerListener;
import app.events.SecondaryListener;
import kotlin.coroutines.Continuation;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public final class AudienceNetworkProvider extends AdNetworkBase {
    @Override
    public final Object makeInterstitialAd(FontCacheKey request, ActionDispatcher listener, Continuation continuation) {
        return new InterstitialAdHandler(request, listener);
    }

    @Override
    public final Object makeNativeAd(FontCacheKey request, ActionListener listener,
            Continuation<? super AdRewardResult> continuation) {
        // Returning null means this provider yields no ad object for plain native requests;
        // native-banner requests go through makeNativeBannerAd instead.
        return null;
    }

    @Override
    public final Class<?> getSdkClass() {
        return AudienceNetworkAds.class;
    }

    @Override
    public final Object makeBannerAd(FontCacheKey request, BannerListener listener, Continuation continuation) {
        return new BannerAdHandler(request, listener);
    }

    @Override
    public final void initSdk(Application application, LanguageSettingsState settings) {
        AudienceNetworkAds.initialize(application);
    }

    @Override
    public final Object makeNativeBannerAd(FontCacheKey request, SecondaryListener listener, Continuation continuation) {
        return new NativeAdHandler(request, listener);
    }
}
