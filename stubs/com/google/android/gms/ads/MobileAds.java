// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types):
// start-up; it completes at once (the ads load as plain placeholders).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import standin.AdPlaceholder;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {};
        if (listener != null) AdPlaceholder.post(() -> listener.onInitializationComplete(status));
    }
}
