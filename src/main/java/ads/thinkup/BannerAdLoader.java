/*
 * Builds a full-width ThinkUp banner view for the key's placement and starts loading it. The load
 * result comes back asynchronously through BannerAdListener2, which resumes the given
 * continuation. Revenue reports go to a separate adapter that is bound to this loader.
 */
package ads.thinkup;

import app.core2.FontCacheKey;

import ads2.BannerAdBase;
import ads.revenue.listeners.RevenueListenerAdapter;

import android.content.Context;
import android.widget.FrameLayout;

import com.priratec.recovery.valuesper.helper.AppGlobals;
import com.thinkup.banner.api.TUBannerView;

import java.util.HashMap;

import app.events.ListenerBase;
import kotlinx.coroutines.CancellableContinuation;

public final class BannerAdLoader extends BannerAdBase {

    public BannerAdLoader(FontCacheKey key, ListenerBase listener) {
        super(key, listener);
    }

    @Override
    public final void loadAd(CancellableContinuation continuation) {
        // The base-class notification is fired before any SDK object exists, so it runs even when
        // the load later fails.
        notifyClicked();
        Context context = AppGlobals.Holder.get().getApplication();
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // banner height for a 320x50 aspect ratio
        int height = (int) (widthPixels / 6.4f);

        // The SDK receives the size through local extras. For example, a screen 1080 px wide gives
        // 1080 / 6.4 = 168.75, which the int cast truncates to 168.
        HashMap<String, Object> map = new HashMap<>();
        map.put("key_width", widthPixels);
        map.put("key_height", height);

        TUBannerView view = new TUBannerView(context);
        view.setPlacementId(key.placementId());
        view.setLocalExtra(map);
        view.setLayoutParams(new FrameLayout.LayoutParams(widthPixels, height));
        // The listener gets the view itself so that it can hand the view to this loader once
        // loading succeeds.
        view.setBannerAdListener(new BannerAdListener2(continuation, this, view));
        view.setAdRevenueListener(new RevenueListenerAdapter(this, 2));
        view.loadAd();
    }
}
