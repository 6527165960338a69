package standin

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.thinkup.core.api.TUCustomContentInfo
import com.thinkup.core.api.TUSDK
import com.thinkup.core.api.TUSDKGlobalSetting
import com.thinkup.interstitial.api.TUInterstitial
import com.thinkup.interstitial.api.TUInterstitialListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdStandInsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun admobInterstitialShowsAPlaceholderAndReportsShowPaidAndDismiss() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        var loaded: InterstitialAd? = null
        InterstitialAd.load(activity, "unit-1", AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) { loaded = ad }
            override fun onAdFailedToLoad(error: LoadAdError) { events += "failed" }
        })
        assertNull(loaded)
        idle()
        val ad = loaded!!
        ad.setOnPaidEventListener { value -> events += "paid ${value.valueMicros} ${value.currencyCode}" }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() { events += "showed" }
            override fun onAdImpression() { events += "impression" }
            override fun onAdClicked() { events += "clicked" }
            override fun onAdDismissedFullScreenContent() { events += "dismissed" }
        })
        val decor = activity.window.decorView as ViewGroup
        val before = decor.childCount
        ad.show(activity)
        assertEquals(listOf("showed", "impression", "paid 1000 USD"), events)
        val placeholder = decor.getChildAt(decor.childCount - 1) as FrameLayout
        placeholder.getChildAt(0).performClick()
        placeholder.getChildAt(1).performClick()
        assertEquals(listOf("showed", "impression", "paid 1000 USD", "clicked", "dismissed"), events)
        assertEquals(before, decor.childCount)
        assertEquals("com.google.ads.mediation.admob.AdMobAdapter", ad.responseInfo.mediationAdapterClassName)
    }

    @Test
    fun pangleBannerLoadsOnlyAfterInitAndShowsWhenAttached() {
        PAGSdk.context = null
        val results = mutableListOf<String>()
        var banner: PAGBannerAd? = null
        val listener = object : PAGBannerAdLoadListener {
            override fun onError(code: Int, message: String) { results += "error" }
            override fun onAdLoaded(ad: Any) { banner = ad as PAGBannerAd }
        }
        PAGBannerAd.loadAd("slot", PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50), listener)
        idle()
        assertEquals(listOf("error"), results)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PAGSdk.init(activity, PAGConfig.Builder().appId("app").build(), object : PAGSdk.PAGInitCallback {
            override fun success() { results += "init" }
            override fun fail(code: Int, message: String) {}
        })
        PAGBannerAd.loadAd("slot", PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50), listener)
        idle()
        val ad = banner!!
        ad.setAdInteractionListener(object : PAGBannerAdInteractionListener {
            override fun onAdShowed() { results += "showed" }
            override fun onAdClicked() { results += "clicked" }
            override fun onAdDismissed() {}
        })
        activity.setContentView(FrameLayout(activity).apply { addView(ad.bannerView) })
        ad.bannerView.performClick()
        assertEquals(listOf("error", "init", "showed", "clicked"), results)
    }

    @Test
    fun thinkupInterstitialIsPaidOnShowAndItsPlacementWinsTheReviewAboveLowerOffers() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        TUSDK.init(activity, "id", "key")
        val events = mutableListOf<String>()
        val interstitial = TUInterstitial(activity, "p1")
        interstitial.setAdRevenueListener { info -> events += "paid ${info.publisherRevenue}" }
        interstitial.setAdListener(object : TUInterstitialListener {
            override fun onInterstitialAdLoaded() { events += "loaded" }
            override fun onInterstitialAdLoadFail(error: com.thinkup.core.api.AdError) {}
            override fun onInterstitialAdClicked(info: com.thinkup.core.api.TUAdInfo) {}
            override fun onInterstitialAdShow(info: com.thinkup.core.api.TUAdInfo) { events += "show" }
            override fun onInterstitialAdClose(info: com.thinkup.core.api.TUAdInfo) { events += "close" }
            override fun onInterstitialAdVideoStart(info: com.thinkup.core.api.TUAdInfo) {}
            override fun onInterstitialAdVideoEnd(info: com.thinkup.core.api.TUAdInfo) {}
            override fun onInterstitialAdVideoError(error: com.thinkup.core.api.AdError) {}
        })
        interstitial.load()
        idle()
        interstitial.show(activity)
        assertEquals(listOf("loaded", "show", "paid 0.001"), events)

        val review = TUSDKGlobalSetting.customContentResultReviewByInfos(
            listOf(TUCustomContentInfo(0.5, "low"), TUCustomContentInfo("p1", "thinkup"), TUCustomContentInfo(2.0, "high")),
        ).customContentInfoList.map { it.customContentObject }
        assertEquals(listOf("high", "thinkup", "low"), review)
    }

    @Test
    fun consentIsNotRequiredAndNoFormIsShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val info = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication())
        val events = mutableListOf<String>()
        info.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().setConsentDebugSettings(null).build(),
            { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error -> events += "dismissed ${error == null}" } },
            { events += "failed" })
        idle()
        assertEquals(listOf("dismissed true"), events)
        assertTrue(info.canRequestAds())
        assertNotNull(info)
    }
}
