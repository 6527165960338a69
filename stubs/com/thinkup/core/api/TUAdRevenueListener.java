// Stand-in for the ThinkUp (TopOn) ad SDK (com.thinkup, not served on Maven Central): paid events.
package com.thinkup.core.api;

public interface TUAdRevenueListener {
    void onAdRevenuePaid(TUAdInfo info);
}
