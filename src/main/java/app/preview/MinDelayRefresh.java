/*
 * Enforces a minimum one-second wait, measured from PreviewFragment.loadStartMillis, before
 * calling NavExtensionsKt.registerListener with the fragment's AppStateHolder and lifecycle scope.
 * invoke runs a fresh copy built by create. invokeSuspend uses label to tell the first pass (0)
 * from the resume after the delay (1).
 */
package app.preview;

import androidx.lifecycle.LifecycleOwnerKt;

import app.attest.AttestationHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.edgetoedge.NavExtensionsKt;
import kotlin.ResultKt;
import app.state.AppStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Waits until at least one second has passed since {@link PreviewFragment#loadStartMillis},
 * then passes the fragment on to {@link NavExtensionsKt#registerListener}.
 */
public final class MinDelayRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PreviewFragment host;

    public MinDelayRefresh(PreviewFragment host, Continuation<? super MinDelayRefresh> completion) {
        super(2, (Continuation) completion);
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MinDelayRefresh(this.host, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MinDelayRefresh) (Object) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        PreviewFragment host = this.host;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // Example: if loading started 300 ms ago, elapsed is 300 and the delay is 700 ms. At
            // 1000 ms or more no delay is taken and label stays 0.
            long elapsed = System.currentTimeMillis() - host.loadStartMillis;
            if (elapsed < 1000) {
                // label is set before the delay, so the resume skips the timing check and goes
                // straight to registration.
                this.label = 1;
                if (DelayKt.delay(1000 - elapsed, this) == suspended) {
                    return suspended;
                }
            }
        }
        // Throws NullPointerException here if host is null, before registration is attempted.
        host.getClass();
        NavExtensionsKt.registerListener(AppStateHolder.of(host), LifecycleOwnerKt.getLifecycleScope(host),
                com.priratec.recovery.valuesper.R.id.b2);
        return Unit.INSTANCE;
    }
}
