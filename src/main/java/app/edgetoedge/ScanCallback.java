package app.edgetoedge;

import app.dispatch2.RecoverMediaFragment;

import app.core2.TextStyle;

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
import com.priratec.recovery.valuesper.helper.AppGlobals;
import com.smartdigimkt.q.f;
import com.smartdigimkt.r1.a;
import com.smartdigimkt.sdk.basead.ui.BaseATActivity;

import app.intent.ResultMapper;
import app.recovery.list.SelectablePhotoAdapter;
import app.notify.util.Mapper;
import app.connectivity.DispatchReason;
import app.photo.flow.ResultCallback;
import ads.revenue.RemoteConfigParser;
import ads.revenue.UpdateRemoteConfigContinuation;
import app.remoteconfig.ConfigFetcher;
import app.events2.SyncManager;
import app.analytics.payload.DefaultRequest;
import app.attest.AttestationHelper;
import app.ads.StorageAccessFlow;
import kotlinx.coroutines.BuildersKt;
import listener.RequestListener;
import kotlin.reflect.KProperty;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

/**
 * Shared callback implementation; {@code source} is the object the callback works on and
 * {@code kind} selects the behaviour of {@link #apply(Object)}.
 */
public final class ScanCallback implements ResultMapper, a, SelectablePhotoAdapter.OnLimitReachedListener, DoubleFunction, Mapper, OnSuccessListener, SynchronizationGuard.CriticalSection, Continuation {
    public final int kind;
    public final Object source;

    public ScanCallback(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    public void refreshScan(DispatchReason dispatchReason) {
        AttestationHelper.decode("");
        Objects.toString(dispatchReason);
        AttestationHelper.decode("");
        StorageAccessFlow.Companion.getClass();
        StorageAccessFlow storageAccessFlow = StorageAccessFlow.Holder.getInstance();
        AppGlobals appGlobals = (AppGlobals) this.source;
        ResultCallback resultCallback = new ResultCallback(appGlobals, 1);
        RemoteConfigParser remoteConfigParser = storageAccessFlow.pathResolver;
        remoteConfigParser.getClass();
        AppGlobals.Companion.getClass();
        TextStyle textStyle = AppGlobals.Holder.getInstance().session;
        if (textStyle == null) {
            resultCallback.invoke(Boolean.FALSE);
            Unit unit = Unit.INSTANCE;
        } else {
            ConfigFetcher configFetcher = AppGlobals.Holder.getInstance().manager;
            if (configFetcher == null) {
                resultCallback.invoke(Boolean.FALSE);
            } else {
                UpdateRemoteConfigContinuation updateRemoteConfigContinuation = new UpdateRemoteConfigContinuation(remoteConfigParser, configFetcher, textStyle, resultCallback, null);
                BuildersKt.launch(remoteConfigParser.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, updateRemoteConfigContinuation);
            }
        }
        SyncManager syncManager = appGlobals.dataStore;
        syncManager.getClass();
        DefaultRequest defaultRequest = new DefaultRequest(syncManager.httpClient);
        defaultRequest.send(new RequestListener());
        appGlobals.dataStore.checkDailyUpdate();
    }

    /** Inverse of the parametric transfer curve: linear segment below the knee, power curve above it. */
    @Override
    public double evaluate(double d) {
        TransferParameters params = (TransferParameters) this.source;
        double d2 = params.kneeRatio * params.slope;
        return d >= d2 ? (Math.pow(d, 1.0d / params.exponent) - params.offset) / params.outputScale : d / params.slope;
    }

    @Override
    public void onResult(Object obj) {
        Boolean result = (Boolean) obj;
        result.getClass();
        DialogContinuation dialogContinuation = ((ReferrerInfo) this.source).appConfig;
        if (dialogContinuation != null) {
            dialogContinuation.invoke(result);
        }
    }

    @Override
    public void onLimitReached() {
        KProperty<Object>[] properties = RecoverMediaFragment.bindingDelegates;
        RecoverMediaFragment recoverMediaFragment = (RecoverMediaFragment) this.source;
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
        return ((ClientHealthMetricsStore) this.source).loadClientMetrics();
    }

    @Override
    public void onSuccess(Object obj) {
        AFb1cSDK.L((AFb1cSDK) this.source, (AppSetIdInfo) obj);
    }

    @Override
    public Object then(Task task) {
        return Utils.L((CountDownLatch) this.source, task);
    }
}
