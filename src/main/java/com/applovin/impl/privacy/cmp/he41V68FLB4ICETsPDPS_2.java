/*
 * The AdMob banner's paid-event listener (app code under an SDK-like package name): reports the paid
 * value of the banner session to AdRevenueTracker2, with the mediation adapter that served the ad
 * (null when the ad has no response info).
 */
package com.applovin.impl.privacy.cmp;

import ads.revenue.AdRevenueTracker2;

import ads2.AdSession;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public final class he41V68FLB4ICETsPDPS_2 implements OnPaidEventListener {
    public final Object session;
    public final Object ad;

    public he41V68FLB4ICETsPDPS_2(Object session, Object ad) {
        this.session = session;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdSession adSession = (AdSession) this.session;
        String networkName = null;
        ResponseInfo info = ((BaseAdView) this.ad).getResponseInfo();
        if (info != null) {
            networkName = info.getMediationAdapterClassName();
        }
        AdRevenueTracker2.onAdmobPaid(adSession.request, adValue, networkName, adSession.score);
    }
}
