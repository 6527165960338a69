package ads.network

import ads2.AdHandlerBase
import ads2.AdRewardResult
import ads2.BannerAdBase
import ads2.NativeAdHandlerBase
import android.app.Application
import app.core2.FontCacheKey
import app.core2.LanguageSettingsState
import app.core2.TextStyle
import app.events.ActionDispatcher
import app.events.ActionListener
import app.events.BannerEventListener
import app.events.BannerListener
import app.events.SecondaryListener

/**
 * One ad network: names its SDK, starts it, and makes an ad session per format for an ad unit.
 * The five networks spell their steps differently (initSdk or initialize; createInterstitialAd,
 * createInterstitial or makeInterstitialAd; ...); each spelling here answers null until a
 * network overrides it, and the waterfall asks through [createApiHandler], [createNativeHandler],
 * [createBannerHandler] and [createFragmentHandler], which take the first answer.
 */
abstract class AdNetworkBase {

    /** The SDK's entry class; a network whose SDK is missing from the app throws here. */
    abstract fun getSdkClass(): Class<*>

    open fun initSdk(application: Application, settings: LanguageSettingsState) {
        initSdk(application, settings.style)
    }

    open fun initSdk(application: Application, config: TextStyle) {
        initialize(application, config)
    }

    open fun initialize(application: Application, config: TextStyle) {}

    // Full-screen (interstitial)

    suspend fun createApiHandler(key: FontCacheKey, listener: ActionDispatcher?): AdHandlerBase? =
        (createInterstitialAd(key, listener) ?: createInterstitial(key, listener)
            ?: makeInterstitialAd(key, listener)) as AdHandlerBase?

    open suspend fun createInterstitialAd(key: FontCacheKey, listener: ActionDispatcher?): Any? = null

    open suspend fun createInterstitial(key: FontCacheKey, listener: ActionDispatcher?): Any? = null

    open suspend fun makeInterstitialAd(key: FontCacheKey, listener: ActionDispatcher?): Any? = null

    // Native

    suspend fun createNativeHandler(key: FontCacheKey, listener: SecondaryListener?): NativeAdHandlerBase? =
        (createNativeAd(key, listener) ?: createNative(key, listener)
            ?: makeNativeBannerAd(key, listener)) as NativeAdHandlerBase?

    open suspend fun createNativeAd(key: FontCacheKey, listener: SecondaryListener?): Any? = null

    open suspend fun createNative(key: FontCacheKey, listener: SecondaryListener?): Any? = null

    open suspend fun makeNativeBannerAd(key: FontCacheKey, listener: SecondaryListener?): Any? = null

    // Banner

    suspend fun createBannerHandler(key: FontCacheKey, listener: BannerListener?): BannerAdBase? =
        (createBannerAd(key, listener) ?: createBanner(key, listener)
            ?: makeBannerAd(key, listener)) as BannerAdBase?

    open suspend fun createBannerAd(key: FontCacheKey, listener: BannerListener?): Any? = null

    open suspend fun createBanner(key: FontCacheKey, listener: BannerEventListener?): Any? = null

    open suspend fun makeBannerAd(key: FontCacheKey, listener: BannerListener?): Any? = null

    // App-open (only AdMob serves it)

    suspend fun createFragmentHandler(key: FontCacheKey, listener: ActionListener?): AdRewardResult? =
        createAppOpenAd(key, listener) ?: createFallbackAd(key, listener) ?: createRewardedAd(key, listener)
            ?: createRewarded(key, listener) ?: makeNativeAd(key, listener)

    open suspend fun createAppOpenAd(key: FontCacheKey, listener: ActionListener?): AdRewardResult? = null

    open suspend fun createFallbackAd(key: FontCacheKey, listener: ActionListener?): AdRewardResult? = null

    open suspend fun createRewardedAd(key: FontCacheKey, listener: ActionListener?): AdRewardResult? = null

    open suspend fun createRewarded(key: FontCacheKey, listener: ActionListener?): AdRewardResult? = null

    open suspend fun makeNativeAd(key: FontCacheKey, listener: ActionListener?): AdRewardResult? = null

    // The custom-bidding cache's names for the same steps

    suspend fun requestWithListener(key: FontCacheKey, listener: ActionDispatcher?): AdHandlerBase? =
        createApiHandler(key, listener)

    suspend fun requestNative(key: FontCacheKey, listener: SecondaryListener?): NativeAdHandlerBase? =
        createNativeHandler(key, listener)

    suspend fun requestBanner(key: FontCacheKey, listener: BannerListener?): BannerAdBase? =
        createBannerHandler(key, listener)
}
