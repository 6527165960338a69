// Stand-in for the ThinkUp (TopOn) ad SDK (com.thinkup, not served on Maven Central): the native ad loader;
// a request loads a placeholder NativeAd.
package com.thinkup.nativead.api;

import android.content.Context;

import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUSDK;
import com.thinkup.core.api.TUSDKGlobalSetting;

import java.util.Map;

import standin.AdPlaceholder;

public class TUNative {
    private final Context context;
    private final String placementId;
    private final TUNativeNetworkListener listener;
    private NativeAd nativeAd;

    public TUNative(Context context, String placementId, TUNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {}

    public void makeAdRequest() {
        AdPlaceholder.post(() -> {
            if (TUSDK.context == null) {
                if (listener != null) listener.onNativeAdLoadFail(new AdError("-1", "TUSDK is not initialized"));
                return;
            }
            nativeAd = new NativeAd(context, placementId);
            TUSDKGlobalSetting.markLoaded(placementId);
            if (listener != null) listener.onNativeAdLoaded();
        });
    }

    /** The loaded ad, handed out once; null before a load or after it was taken. */
    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
