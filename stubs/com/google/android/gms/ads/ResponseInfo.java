// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types): which adapter served
// an ad (the placeholders are served by AdMob itself).
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }

    static ResponseInfo placeholder() {
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    }
}
