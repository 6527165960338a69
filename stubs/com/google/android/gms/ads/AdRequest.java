// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types): an ad request.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
