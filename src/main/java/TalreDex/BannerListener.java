/*
 * Turns TradPlus banner callbacks for one load attempt into calls on the owning TradPlusBannerAd.
 * The captured continuation is resumed at most once, from onAdLoaded or onAdLoadFailed, and each
 * of these first checks isActive. A successful load publishes the banner on the owner. Close, load
 * failure and show failure each destroy a banner and clear bannerView only while it still points
 * at that banner. Impressions go to AdRevenueTracker2 with the owner's key and the score stored at
 * load time.
 */
package TalreDex;

import app.core2.KeyValuePair;

import ads2.AdSession;

import app.core2.FontCacheKey;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Result;

import ads.revenue.AdRevenueTracker2;

import app.core2.ToggleState;

/**
 * TradPlus banner callbacks: resumes the pending load and keeps the owner's
 * banner reference in step with the ad's lifecycle.
 */
public final class BannerListener extends BannerAdListener {
    /**
     * Continuation suspended in TradPlusBannerAd.load; only the two load callbacks resume it.
     */
    public final CancellableContinuation cont;
    public final TradPlusBannerAd owner;
    public final TPBanner banner;

    public BannerListener(CancellableContinuation cont,
                           TradPlusBannerAd owner, TPBanner banner) {
        super();
        this.cont = cont;
        this.owner = owner;
        this.banner = banner;
    }

    @Override
    public final void onAdClicked(TPAdInfo p0) {
        this.owner.notifyClicked();
    }

    @Override
    public final void onAdClosed(TPAdInfo p0) {
        TradPlusBannerAd owner = this.owner;
        owner.notifyClosed();
        // Destroys whichever banner the owner holds now, which need not be this listener's own
        // banner; the null check covers a close after the reference was already cleared.
        TPBanner banner = owner.bannerView;
        if (banner != null) banner.onDestroy();
        if (owner.bannerView == banner) owner.bannerView = null;
    }

    @Override public final void onAdImpression(TPAdInfo p0) {
        AdRevenueTracker2 tracker = AdRevenueTracker2.instance;
        AdSession session = owner;
        FontCacheKey key = session.key;
        double score = session.score;
        tracker.getClass();
        AdRevenueTracker2.onTradPlusImpression(key, p0, score);
    }

    // Load failure: release the banner so a later load starts fresh.
    @Override
    public final void onAdLoadFailed(TPAdError p0) {
        CancellableContinuation cont = this.cont;
        // Skips a cancelled or already-resumed load, so this path never resumes the continuation a
        // second time.
        if (!cont.isActive()) return;
        // A null error gives an empty code and message; otherwise an error code of 1003, for
        // example, becomes the string "1003".
        String code = p0 != null ? Integer.valueOf(p0.getErrorCode()).toString() : null;
        String message = p0 != null ? p0.getErrorMsg() : null;
        KeyValuePair err = new KeyValuePair(code != null ? code : "", message != null ? message : "");
        TradPlusBannerAd owner = this.owner;
        owner.notifyLoadFailed(err);
        TPBanner banner = this.banner;
        // Destroys the banner this listener was created for, then clears bannerView only if it
        // still refers to that banner, so a newer banner is left in place.
        banner.onDestroy();
        if (owner.bannerView == banner) owner.bannerView = null;
        Result.Companion r = Result.Companion;
        cont.resumeWith(new ToggleState(false, owner));
    }

    @Override
    public final void onAdLoaded(TPAdInfo p0) {
        CancellableContinuation cont = this.cont;
        if (!cont.isActive()) return;
        // The price derived from the ad info becomes the owner's score, which every later
        // impression reports.
        double price = BidPriceSolver.computeFloorPrice(p0);
        TradPlusBannerAd owner = this.owner;
        owner.score = price;
        // Both fields point at the same banner, but the close and failure paths clear only
        // bannerView.
        owner.adView = owner.bannerView = this.banner;
        // Listeners hear of the load before the suspended caller resumes with a ToggleState
        // flagged true.
        owner.notifyLoaded();
        Result.Companion r = Result.Companion;
        cont.resumeWith(new ToggleState(true, owner));
    }

    // Show failure: report it and release the current banner.
    @Override
    public final void onAdShowFailed(TPAdError p0, TPAdInfo p1) {
        String code = p0 != null ? Integer.valueOf(p0.getErrorCode()).toString() : null;
        String message = p0 != null ? p0.getErrorMsg() : null;
        KeyValuePair err = new KeyValuePair(code != null ? code : "", message != null ? message : "");
        TradPlusBannerAd owner = this.owner;
        owner.notifyShowFailed(err);
        TPBanner banner = owner.bannerView;
        if (banner != null) banner.onDestroy();
        if (owner.bannerView == banner) owner.bannerView = null;
    }

    @Override public final void onBannerRefreshed() { }
}
