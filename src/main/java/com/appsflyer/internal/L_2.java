/*
 * The AdMob interstitial's paid-event listener (app code under an SDK-like package name): reports the
 * paid value of the interstitial session to AdRevenueTracker2, with the mediation adapter that served
 * the ad (null when the ad has no response info).
 */
package com.appsflyer.internal;

import ads.revenue.AdRevenueTracker2;

import ads2.AdSession;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class L_2 implements OnPaidEventListener {
    public final Object session;
    public final Object ad;

    public L_2(Object session, Object ad) {
        this.session = session;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdSession adSession = (AdSession) this.session;
        String networkName = null;
        ResponseInfo info = ((InterstitialAd) this.ad).getResponseInfo();
        if (info != null) {
            networkName = info.getMediationAdapterClassName();
        }
        AdRevenueTracker2.onAdmobPaid(adSession.request, adValue, networkName, adSession.score);
    }
}
