/*
 * Bridges TradPlus interstitial callbacks for one load attempt to the owning
 * TradPlusInterstitialAd. onAdLoaded and onAdFailed each resume the captured continuation with a
 * ToggleState of true or false plus the owner, but only while the continuation is active. A
 * successful load publishes the TPInterstitial on owner.interstitialAd, where show reads it.
 * Close, load failure and video error each destroy an ad and drop that reference. Impressions are
 * counted on the session and passed to AdRevenueTracker2.
 */
package TalreDex;

import app.core2.KeyValuePair;

import app.core2.ToggleState;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Result;

import ads.revenue.AdRevenueTracker2;

import ads2.AdSession;

/**
 * TradPlus interstitial callbacks: resumes the pending load and keeps the
 * owner's loaded ad reference in step with the ad's lifecycle.
 */
public final class InterstitialListener implements InterstitialAdListener {

    public final CancellableContinuation cont;
    public final TradPlusInterstitialAd owner;
    public final TPInterstitial interstitial;

    public InterstitialListener(CancellableContinuation cont, TradPlusInterstitialAd owner, TPInterstitial interstitial) {
        this.cont = cont;
        this.owner = owner;
        this.interstitial = interstitial;
    }

    @Override
    public final void onAdClicked(TPAdInfo tpAdInfo) {
        owner.notifyClicked();
    }

    @Override
    public final void onAdClosed(TPAdInfo tpAdInfo) {
        TradPlusInterstitialAd owner = this.owner;
        owner.notifyClosed();
        // Tears down the ad the owner holds now rather than this.interstitial, then clears the
        // field only if it was not replaced meanwhile.
        TPInterstitial ad = owner.interstitialAd;
        if (ad != null) {
            ad.onDestroy();
        }
        if (owner.interstitialAd == ad) {
            owner.interstitialAd = null;
        }
    }

    @Override
    public final void onAdFailed(TPAdError tpAdError) {
        CancellableContinuation cont = this.cont;
        // A cancelled or already-resumed load is ignored, so the continuation never sees a second
        // resume from this path.
        if (!cont.isActive()) {
            return;
        }
        // A null error gives an empty code and message; an error code of 2 becomes the string "2".
        String code = tpAdError != null ? Integer.valueOf(tpAdError.getErrorCode()).toString() : null;
        String message = tpAdError != null ? tpAdError.getErrorMsg() : null;
        KeyValuePair err = new KeyValuePair(
                code != null ? code : "",
                message != null ? message : "");
        TradPlusInterstitialAd owner = this.owner;
        owner.notifyLoadFailed(err);
        // Destroys the ad that failed to load; the owner's field is nulled only when it held that
        // same ad, so a newer load stays intact.
        TPInterstitial ad = this.interstitial;
        ad.onDestroy();
        if (owner.interstitialAd == ad) {
            owner.interstitialAd = null;
        }
        Result.Companion r = Result.Companion;
        cont.resumeWith(new ToggleState(false, owner));
    }

    @Override
    public final void onAdImpression(TPAdInfo tpAdInfo) {
        AdSession session = this.owner;
        // The impression is recorded on the session before revenue is reported with the score set
        // in onAdLoaded.
        session.recordImpression();
        AdRevenueTracker2 tracker = AdRevenueTracker2.instance;
        double score = session.score;
        tracker.getClass();
        AdRevenueTracker2.onTradPlusImpression(session.key, tpAdInfo, score);
    }

    @Override
    public final void onAdLoaded(TPAdInfo tpAdInfo) {
        CancellableContinuation cont = this.cont;
        if (!cont.isActive()) {
            return;
        }
        // The computed floor price is stored as score before listeners are notified or the caller
        // resumes.
        double floor = BidPriceSolver.computeFloorPrice(tpAdInfo);
        TradPlusInterstitialAd owner = this.owner;
        owner.score = floor;
        owner.interstitialAd = this.interstitial;     // publish the loaded ad on the wrapper for show()
        owner.notifyLoaded();
        Result.Companion r = Result.Companion;
        cont.resumeWith(new ToggleState(true, owner));
    }

    @Override public final void onAdVideoEnd(TPAdInfo tpAdInfo) { }
    @Override public final void onAdVideoStart(TPAdInfo tpAdInfo) { }

    @Override
    public final void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
        String code = tpAdError != null ? Integer.valueOf(tpAdError.getErrorCode()).toString() : null;
        String message = tpAdError != null ? tpAdError.getErrorMsg() : null;
        KeyValuePair err = new KeyValuePair(
                code != null ? code : "",
                message != null ? message : "");
        TradPlusInterstitialAd owner = this.owner;
        // A video error during playback counts as a show failure and releases the held ad, the
        // same way onAdClosed does.
        owner.notifyShowFailed(err);
        TPInterstitial ad = owner.interstitialAd;
        if (ad != null) {
            ad.onDestroy();
        }
        if (owner.interstitialAd == ad) {
            owner.interstitialAd = null;
        }
    }
}
