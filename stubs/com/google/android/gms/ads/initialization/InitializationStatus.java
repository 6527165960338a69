// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types): the start-up outcome.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
