/*
 * Relays the full-screen lifecycle of a loaded app-open ad to its AppOpenAdWrapper, one wrapper
 * call per SDK event. AppOpenLoadCallback attaches it before the ad is stored and shown.
 */
package app.ads4;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.core2.KeyValuePair;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenAdWrapper wrapper;

    public AppOpenContentCallback(AppOpenAdWrapper appOpenAdWrapper) {
        super();
        this.wrapper = appOpenAdWrapper;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.wrapper.markReady();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        this.wrapper.dismiss();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A show failure reaches the wrapper through notifyLoadFailed, with the numeric code
        // turned into its decimal string.
        this.wrapper.notifyLoadFailed(new KeyValuePair(String.valueOf(adError.getCode()), adError.getMessage()));
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        // The impression is recorded when the SDK reports that the content is on screen.
        this.wrapper.recordImpression();
    }
}
