/*
 * Ad network backed by Google Mobile Ads. It starts SDK setup on a new background thread, and each
 * suspend factory method returns a new wrapper for the requested format. (The decompiled names of
 * the banner and interstitial methods were swapped with the wrappers they return; the methods are
 * named by their wrappers here: the banner method yields a BannerAdWrapper, the interstitial one
 * an InterstitialAdWrapper.)
 */
package app.ads4

import app.layout.Preconditions
import app.core2.FontCacheKey
import app.core2.TextStyle
import app.events.ActionDispatcher
import app.events.ActionListener
import app.events.BannerListener
import app.events.SecondaryListener
import ads.network.AdNetworkBase
import common.TaskRunnable

import android.app.Application

import com.google.android.gms.ads.MobileAds

class AdmobFactory : AdNetworkBase()
{
    @JvmField
    val delegate2 = Preconditions.create()

    /** The same gate under the name the SDK's start listener completes. */
    @JvmField
    val delegate = delegate2

    override fun getSdkClass(): Class<*> {
        return MobileAds::class.java
    }

    override fun initialize(context: Application, style: TextStyle) {
        // The setup task gets the application and this factory. Because it runs on a new thread,
        // initialize returns before setup has finished.
        Thread(TaskRunnable(8, context, this)).start()
    }

    override suspend fun createAppOpenAd(key: FontCacheKey, listener: ActionListener?): AppOpenAdWrapper {
        delegate2.load()
        return AppOpenAdWrapper(key, listener)
    }

    override suspend fun createNativeAd(
        listener: FontCacheKey,
        adUnit: SecondaryListener?
    ): NativeAdRenderer {
        delegate2.load()
        return NativeAdRenderer(listener, adUnit)
    }

    override suspend fun createBannerAd(
        listener: FontCacheKey,
        adUnit: BannerListener?
    ): BannerAdWrapper {
        delegate2.load()
        return BannerAdWrapper(listener, adUnit)
    }

    override suspend fun createInterstitialAd(
        adType: FontCacheKey,
        adUnit: ActionDispatcher?
    ): InterstitialAdWrapper {
        delegate2.load()
        return InterstitialAdWrapper(adType, adUnit)
    }
}
