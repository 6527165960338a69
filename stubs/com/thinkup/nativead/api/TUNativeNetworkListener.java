// Stand-in for the ThinkUp (TopOn) ad SDK (com.thinkup, not served on Maven Central): native load outcome.
package com.thinkup.nativead.api;

import com.thinkup.core.api.AdError;

public interface TUNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError error);
}
