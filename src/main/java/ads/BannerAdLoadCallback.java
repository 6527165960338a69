/*
 * Turns the SDK's banner load result back into a suspended coroutine. On error it reports the code
 * and message through the banner and resumes with a failed ToggleState. On success it attaches
 * click handling, stores the banner view, shows the banner and resumes with a successful one.
 */
package ads;

import app.core2.KeyValuePair;
import app.core2.ToggleState;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;

import kotlinx.coroutines.CancellableContinuation;

public final class BannerAdLoadCallback implements PAGBannerAdLoadListener {
    public final BannerAd bannerAd;
    public final CancellableContinuation continuation;

    public BannerAdLoadCallback(CancellableContinuation continuation2, BannerAd bannerAd2) {
        this.continuation = continuation2;
        this.bannerAd = bannerAd2;
    }

    @Override
    public final void onError(int i10, String str) {
        CancellableContinuation continuation2 = this.continuation;
        // A cancelled or already resumed continuation is skipped. A late SDK callback therefore
        // neither notifies the banner nor resumes twice.
        if (continuation2.isActive()) {
            // The integer code becomes the first string of the pair, so code 3 gives "3".
            KeyValuePair adLoadError = new KeyValuePair(String.valueOf(i10), str);
            BannerAd bannerAd2 = this.bannerAd;
            bannerAd2.notifyShowFailed(adLoadError);
            continuation2.resumeWith(new ToggleState(false, bannerAd2));
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        PAGBannerAd pagAd = (PAGBannerAd) obj;
        CancellableContinuation continuation2 = this.continuation;
        if (continuation2.isActive()) {
            BannerAd bannerAd2 = this.bannerAd;
            // The listener and the view are attached before show() runs and before the caller
            // resumes with success.
            pagAd.setAdInteractionListener(new BannerClickListener(bannerAd2));
            bannerAd2.bannerView = pagAd.getBannerView();
            bannerAd2.show();
            continuation2.resumeWith(new ToggleState(true, bannerAd2));
        }
    }
}
