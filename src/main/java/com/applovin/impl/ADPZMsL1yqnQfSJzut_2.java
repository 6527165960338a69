/*
 * The AdMob native ad's paid-event listener (app code under an SDK-like package name), holding the
 * renderer in L and the native ad in iO7YrbIOSe3B: it reads the renderer's request and score and the
 * native ad's mediation adapter name, then reports all of them as revenue. Three other callbacks
 * that the decompiler had merged into this class called renamed SDK internals (AppLovin, Firebase
 * messaging, a MAX adapter) and were dropped.
 */
package com.applovin.impl;

import app.core2.FontCacheKey;

import ads.revenue.AdRevenueTracker2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads4.NativeAdRenderer;

public final class ADPZMsL1yqnQfSJzut_2 implements OnPaidEventListener {
    public final Object L;
    public final Object iO7YrbIOSe3B;

    public ADPZMsL1yqnQfSJzut_2(Object target, Object payload) {
        this.L = target;
        this.iO7YrbIOSe3B = payload;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        NativeAdRenderer renderer = (NativeAdRenderer)this.L;
        FontCacheKey info = renderer.request;
        String networkName = null;
        // Response info can be absent, in which case revenue is reported with a null network name.
        ResponseInfo info2 = ((NativeAd)this.iO7YrbIOSe3B).getResponseInfo();
        if (info2 != null) {
            networkName = info2.getMediationAdapterClassName();
        }

        // Dereferencing the instance makes the call fail with NullPointerException if the tracker
        // is unset, before any revenue is reported.
        AdRevenueTracker2.instance.getClass();
        AdRevenueTracker2.onAdmobPaid(info, adValue, networkName, renderer.score);
    }
}
