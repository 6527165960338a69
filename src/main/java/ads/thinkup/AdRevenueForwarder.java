/*
 * Adapts one stored target object to four unrelated callback interfaces. Each callback casts the
 * same target to a different type, so an instance only works for the interface matching the target
 * it was built with. The revenue path hands ThinkUp impression data, tagged with the loader's key,
 * to AdRevenueTracker2.
 */
package ads.thinkup;

import app.core2.FontCacheKey;

import ads.revenue.AdRevenueTracker2;

import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUAdRevenueListener;


public final class AdRevenueForwarder implements
        TUAdRevenueListener {
    public final Object target;

    public AdRevenueForwarder(Object target) {
        this.target = target;
    }

    @Override
    public final void onAdRevenuePaid(TUAdInfo data) {
        // The target must be an InterstitialAdLoader here. Any other target throws
        // ClassCastException when revenue is reported.
        FontCacheKey key = ((InterstitialAdLoader) target).key;
        AdRevenueTracker2.onThinkUpImpression(key, data);
    }
}
