/*
 * Routes callbacks from six listener interfaces to one stored target, and each method casts target
 * to the type it needs and forwards the call. Only apply reads kind. Every other method ignores
 * it, so an instance must be built with a target of the type its registered interface expects, or
 * the cast throws ClassCastException.
 */
package app.dispatch2;

import android.widget.Toast;

import com.applovin.impl.m5;
import com.applovin.impl.sdk.ad.b;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.priratec.recovery.valuesper.MainApplication;
import com.priratec.recovery.valuesper.R;
import com.thinkup.core.api.TUAdInfo;
import com.thinkup.core.api.TUAdRevenueListener;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;

import ads.placement.AdPlacement;
import ads.revenue.AdRevenueTracker2;
import ads.thinkup.BannerAdLoader;
import app.notify.util.Mapper;
import app.recovery.list.SelectablePhotoAdapter;
import kotlin.reflect.KProperty;
import app.remote.ResultListener;
import kotlin.Lazy;
import sdk.config.AnalyticsTracker;

/* Shared callback object; kind selects the branch used in apply */
public final class CallbackAdapter implements SelectablePhotoAdapter.OnLimitReachedListener, ResultListener, TUAdRevenueListener, EventListener.Factory, Mapper, Continuation {
    /**
     * Read only by apply: 4 and 5 select their own branches, and any other value, such as 0, takes
     * the default branch.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Calling getValue initializes the lazy config on first use; the string and list then pass to
     * trackResult unchanged.
     */
    @Override
    public void onResult(final String s, final List list) {
        ((AnalyticsTracker)((Lazy)((MainApplication)this.target).appConfigLazy).getValue()).trackResult(s, list);
    }

    /**
     * Toast duration 0 is Toast.LENGTH_SHORT; requireContext throws IllegalStateException when the
     * fragment is not attached.
     */
    @Override
    public void onLimitReached() {
        final KProperty<Object>[] array = RecoverFileFragment.bindingDelegates;
        Toast.makeText(((RecoverFileFragment)this.target).requireContext(), R.string.jg, 0).show();
    }

    @Override
    public Object apply(final Object o) {
        // Example: kind 4 passes target as b and the argument as m5 to b.kOJ, while kind 7 casts
        // the argument to JSONArray and target to AppLovinNativeAdImpl.
        switch (this.kind) {
            default: {
                return AppLovinNativeAdImpl.ylgpq7LWQ1pi8m((AppLovinNativeAdImpl)this.target, (JSONArray)o);
            }
            case 5:
            {
                return b.gMAa((androidx.fragment.app.jEH8P_2)this.target, (m5)o);
            }
            case 4:
            {
                return b.kOJ((b)this.target, (m5)o);
            }
        }
    }

    @Override
    public EventListener create(final Call call) {
        return Util.L((EventListener)this.target, call);
    }

    @Override
    public void onAdRevenuePaid(final TUAdInfo tuAdInfo) {
        final AdRevenueTracker2 tracker = AdRevenueTracker2.instance;
        final AdPlacement placement = ((BannerAdLoader)this.target).placement;
        // getClass throws NullPointerException if the singleton is unset, so the static call never
        // runs with no instance.
        tracker.getClass();
        AdRevenueTracker2.onThinkUpImpression(placement, tuAdInfo);
    }

    @Override
    public Object then(final Task task) {
        return CrashlyticsWorker.PADbsg0Pbi6ss0g((Callable)this.target, task);
    }
}
