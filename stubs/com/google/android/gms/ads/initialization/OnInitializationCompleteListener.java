// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types): start-up done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
