// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types): interstitial load outcome.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
