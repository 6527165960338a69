/*
 * Bundles several unrelated callback interfaces into one class whose instances hold a target and a
 * kind. Every method casts target to the type it expects and hands it, with its arguments, to a
 * static method. An instance therefore works only for the callback that matches its target's type,
 * and the other methods throw ClassCastException. kind is read only by then(), to pick between two
 * Task continuations.
 */
package app.callback;

import android.graphics.Canvas;

import com.applovin.impl.m5;
import com.applovin.impl.sdk.ad.b;
import com.applovin.impl.sdk.d_2;
import com.applovin.impl.sdk.e;
import com.applovin.impl.x4;
import com.appsflyer.internal.AFa1ySDK;
import com.appsflyer.internal.AFf1mSDK;
import com.appsflyer.internal.AFf1pSDK;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.mbridge.msdk.config.component.info.provider.listener.a;

import app.notify.util.Mapper;

import java.util.Map;

/** Shared callback object: each interface method forwards to a static handler for the wrapped target. */
public final class ForwardingCallback implements a, Mapper, d_2.b, x4.b, AFf1mSDK, SynchronizationGuard.CriticalSection, CanvasCompat.CanvasOperation, Continuation {
    public final int kind;
    public final Object target;

    /**
     * Arguments come in target, kind order, the reverse of the field order.
     */
    public ForwardingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(d_2.a result) {
        e.Nns((e) this.target, result);
    }

    /**
     * Both the target and the argument are cast, to b and m5 respectively, before forwarding.
     */
    @Override
    public Object apply(Object mediationProvider) {
        return b.QSRlMAQDb((b) this.target, (m5) mediationProvider);
    }

    /**
     * Runs as the critical section and returns whatever WorkInitializer.L returns.
     */
    @Override
    public Object execute() {
        return WorkInitializer.L((WorkInitializer) this.target);
    }

    @Override
    public void onRemoteConfigUpdateFinished(AFf1pSDK result) {
        AFa1ySDK.L((AFa1ySDK) this.target, result);
    }

    @Override
    public void run(Canvas canvas) {
        NavigationView.L((NavigationView) this.target, canvas);
    }

    @Override
    public Object then(Task task) {
        // kind tells which kind of target is wrapped
        switch (this.kind) {
            // Kind 8 sends the task to SessionReportingCoordinator; every other value, including
            // 0, treats target as a SuccessContinuation.
            case 8:
                return SessionReportingCoordinator.AWoM((SessionReportingCoordinator) this.target, task);
            default:
                return CrashlyticsWorker.he41V68FLB4ICETsPDPS((SuccessContinuation) this.target, task);
        }
    }

    /**
     * This overloads a by parameter type: a Map comes here, and a d_2.a result goes to the earlier
     * overload.
     */
    @Override
    public void a(Map map) {
        com.mbridge.msdk.config.component.info.provider.a.L((com.mbridge.msdk.config.component.info.provider.a) this.target, map);
    }

    @Override
    public void a(boolean result,Object object1,Object object2) {
        x4.L((com.applovin.impl.x4.a) this.target, result,object1,object2);
    }
}
