// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types): paid events.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
