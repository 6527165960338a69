package app.ads4;

import ads.revenue.AdRevenueTracker2;
import ads2.AdSession;

import app.core2.FontCacheKey;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The AdMob app-open ad's paid-event listener (the ad branch of the merged
 * app/dispatch2/AdPaidListener, whose other branch is a screen's): the paid value goes to the
 * revenue hub with the session's unit, the mediation adapter and the session's price.
 */
public final class AdPaidListener implements OnPaidEventListener {
    public final Object state;
    public final Object ad;

    public AdPaidListener(Object state, Object ad) {
        this.state = state;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdSession adSession = (AdSession) this.state;
        FontCacheKey fontCacheKey = adSession.request;
        AppOpenAd appOpenAd = (AppOpenAd) this.ad;
        String mediationAdapterClassName = appOpenAd.getResponseInfo().getMediationAdapterClassName();
        AdRevenueTracker2.onAdmobPaid(fontCacheKey, adValue, mediationAdapterClassName, adSession.score);
    }
}
