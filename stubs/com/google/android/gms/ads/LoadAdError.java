// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types): a load error.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
