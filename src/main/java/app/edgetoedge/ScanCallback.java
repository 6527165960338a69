/*
 * One class implements several unrelated single-method callback interfaces, and each method casts
 * source to the type its interface needs and forwards the call there. So an instance only works
 * through the interface that matches what source holds; calling any other method throws
 * ClassCastException. Only apply reads kind: 5 sends the call to one handler and any other value
 * to the other.
 */
package app.edgetoedge;

import app.dispatch2.RecoverMediaFragment;


import android.widget.Toast;

import colorspace.TransferParameters;

import colorspace.DoubleFunction;

import com.applovin.impl.m5;
import com.applovin.impl.sdk.ad.b;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.appsflyer.internal.AFb1cSDK;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.priratec.recovery.valuesper.R;
import com.smartdigimkt.q.f;
import com.smartdigimkt.r1.a;
import com.smartdigimkt.sdk.basead.ui.BaseATActivity;

import app.intent.ResultMapper;
import app.recovery.list.SelectablePhotoAdapter;
import app.notify.util.Mapper;
import app.attest.AttestationHelper;
import kotlin.reflect.KProperty;

import java.util.concurrent.CountDownLatch;


/**
 * Shared callback implementation; {@code source} is the object the callback works on and
 * {@code kind} selects the behaviour of {@link #apply(Object)}. (Its cloud-config refresh, kind 3,
 * is app.edgetoedge.ConfigRefreshCallback.)
 */
public final class ScanCallback implements ResultMapper, a, SelectablePhotoAdapter.OnLimitReachedListener, DoubleFunction, Mapper, OnSuccessListener, SynchronizationGuard.CriticalSection, Continuation {
    /**
     * Read only by apply; it has no effect on the other callback methods.
     */
    public final int kind;
    public final Object source;

    public ScanCallback(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    /** Inverse of the parametric transfer curve: linear segment below the knee, power curve above it. */
    @Override
    public double evaluate(double d) {
        TransferParameters params = (TransferParameters) this.source;
        // The knee sits at kneeRatio times slope; e.g. kneeRatio 0.5 and slope 2 give 1.0, so an
        // input of 0.5 takes the linear branch and returns 0.5 / 2 = 0.25.
        double d2 = params.kneeRatio * params.slope;
        return d >= d2 ? (Math.pow(d, 1.0d / params.exponent) - params.offset) / params.outputScale : d / params.slope;
    }

    @Override
    public void onResult(Object obj) {
        Boolean result = (Boolean) obj;
        // Acts as a null check: a null result throws NullPointerException before the continuation
        // is looked up.
        result.getClass();
        DialogContinuation dialogContinuation = ((ReferrerInfo) this.source).appConfig;
        // With no continuation set, the result is dropped.
        if (dialogContinuation != null) {
            dialogContinuation.invoke(result);
        }
    }

    @Override
    public void onLimitReached() {
        KProperty<Object>[] properties = RecoverMediaFragment.bindingDelegates;
        RecoverMediaFragment recoverMediaFragment = (RecoverMediaFragment) this.source;
        // requireContext throws if the fragment is not attached; duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(recoverMediaFragment.requireContext(), R.string.limit_reached, 0).show();
    }

    @Override
    public boolean a(String str, f fVar) {
        return ((BaseATActivity) this.source).a(str, fVar);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 5:
                return b.iO7YrbIOSe3B((b) this.source, (m5) obj);
            default:
                return AppLovinNativeAdImpl.Hi((AppLovinNativeAdImpl) this.source, (m5) obj);
        }
    }

    @Override
    public Object execute() {
        // Runs as the guard's critical section, and the loaded metrics are returned as its result.
        return ((ClientHealthMetricsStore) this.source).loadClientMetrics();
    }

    @Override
    public void onSuccess(Object obj) {
        AFb1cSDK.L((AFb1cSDK) this.source, (AppSetIdInfo) obj);
    }

    @Override
    public Object then(Task task) {
        // The latch and the finished task are both passed on, and whatever that call returns
        // becomes the continuation's result.
        return Utils.L((CountDownLatch) this.source, task);
    }
}
