/*
 * Turns ThinkUp banner callbacks into a single resume of the loader's pending continuation.
 * Success attaches the view to the loader and shows it. Failure reports the error code and
 * description to the loader's session. Clicks mark the loader ready, and the refresh, close and
 * show events are ignored.
 */
package ads.thinkup;

import app.core2.KeyValuePair;
import app.core2.ToggleState;

import com.thinkup.banner.api.TUBannerListener;
import com.thinkup.banner.api.TUBannerView;
import com.thinkup.core.api.AdError;
import com.thinkup.core.api.TUAdInfo;

import kotlinx.coroutines.CancellableContinuation;

import ads2.AdSession;

public final class BannerAdListener2 implements TUBannerListener {
    public final CancellableContinuation continuation;
    public final BannerAdLoader adLoader;
    public final TUBannerView bannerView;

    public BannerAdListener2(CancellableContinuation continuation, BannerAdLoader adLoader, TUBannerView bannerView) {
        this.continuation = continuation;
        this.adLoader = adLoader;
        this.bannerView = bannerView;
    }

    @Override
    public final void onBannerClicked(TUAdInfo info) {
        adLoader.markReady();
    }

    @Override
    public final void onBannerAutoRefreshFail(AdError e) {}

    @Override
    public final void onBannerAutoRefreshed(TUAdInfo info) {}

    @Override
    public final void onBannerClose(TUAdInfo info) {}

    @Override
    public final void onBannerFailed(AdError e) {
        CancellableContinuation continuation = this.continuation;
        // When the continuation is no longer active, the callback returns early and the
        // continuation is never resumed a second time.
        if (!continuation.isActive()) return;

        // A null error still produces a pair, because String.valueOf turns the missing code and
        // description into the text "null".
        KeyValuePair pair = new KeyValuePair(
                String.valueOf(e != null ? e.getCode() : null),
                String.valueOf(e != null ? e.getDesc() : null)
        );
        AdSession session = adLoader;
        session.notifyShowFailed(pair);

        // The false flag tells the waiting caller that loading failed. The loader is still
        // returned as the session.
        continuation.resumeWith(new ToggleState(false, session));
    }

    @Override
    public final void onBannerLoaded() {
        CancellableContinuation continuation = this.continuation;
        if (!continuation.isActive()) return;

        TUBannerView view = bannerView;
        BannerAdLoader loader = adLoader;
        // The view is assigned before show() so that the loader already holds the loaded banner
        // when it displays it.
        loader.bannerView = view;
        loader.show();

        continuation.resumeWith(new ToggleState(true, loader));
    }

    @Override
    public final void onBannerShow(TUAdInfo info) {}
}
