/*
 * Adapts four unrelated callback interfaces onto one holder of two objects, L and iO7YrbIOSe3B,
 * which each callback casts to the types it expects before forwarding to a static method. Each
 * instance serves only one of these callbacks, and its stored pair must match that callback's
 * casts, or a ClassCastException follows. The paid-event path is the only one with logic of its
 * own: it reads the renderer's request and score and the native ad's mediation adapter name, then
 * reports all of them as revenue.
 */
package com.applovin.impl;

import app.core2.FontCacheKey;

import ads.revenue.AdRevenueTracker2;

import android.content.Intent;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;
import com.max.ads.adapter.MaxInitManager;

import java.util.List;

import app.ads4.NativeAdRenderer;

public final class ADPZMsL1yqnQfSJzut_2 implements w2.a, OnCompleteListener, AppLovinSdk.SdkInitializationListener, OnPaidEventListener {
    public final Object L;
    public final Object iO7YrbIOSe3B;

    public ADPZMsL1yqnQfSJzut_2(Object target, Object payload) {
        this.L = target;
        this.iO7YrbIOSe3B = payload;
    }

    @Override
    public void a(n2 request, v2 metadata) {
        g0.L((g0)this.L, (List)this.iO7YrbIOSe3B, request, metadata);
    }

    @Override
    public void onComplete(Task task) {
        EnhancedIntentService.AWoM((EnhancedIntentService)this.L, (Intent)this.iO7YrbIOSe3B, task);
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

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        MaxInitManager.handleSdkInitialized((MaxInitManager)this.L, (AppLovinSdk)this.iO7YrbIOSe3B, configuration);
    }
}
