/*
 * Adapts one stored target object to four unrelated callback interfaces. Each callback casts the
 * same target to a different type, so an instance only works for the interface matching the target
 * it was built with. The revenue path hands ThinkUp impression data, tagged with the loader's key,
 * to AdRevenueTracker2.
 */
package ads.thinkup;

import app.core2.FontCacheKey;

import app.notify.util.Mapper;
import ads.revenue.AdRevenueTracker2;

import com.applovin.impl.m5;
import com.applovin.impl.sdk.ad.b;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUAdRevenueListener;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class AdRevenueForwarder implements
        TUAdRevenueListener,
        Mapper,
        Deferred.DeferredHandler,
        EventListener.Factory {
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

    @Override
    public final Object apply(Object obj) {
        // Delegates to a static helper on b with the target and the argument, both cast.
        return b.ylgpq7LWQ1pi8m((b) target, (m5) obj);
    }

    @Override
    public final EventListener create(Call call) {
        return Util.L((EventListener) target, call);
    }

    @Override
    public final void handle(Provider provider) {
        RemoteConfigDeferredProxy.L((CrashlyticsRemoteConfigListener) target, provider);
    }
}
