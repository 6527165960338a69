package app.preview;

import androidx.lifecycle.GcRDs_2;

import app.attest.AttestationHelper;
import app.concurrency.CoroutineScope;
import app.concurrency.DelaySupport;
import app.continuation.Continuation2;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import app.edgetoedge.NavExtensionsKt;
import app.result.ResultKt;
import app.state.AppStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Waits until at least one second has passed since {@link PreviewFragment#loadStartMillis},
 * then passes the fragment on to {@link NavExtensionsKt#registerListener}.
 */
public final class MinDelayRefresh extends ContinuationBase implements Function2 {
    public int label;
    public final PreviewFragment host;

    public MinDelayRefresh(PreviewFragment host, Continuation2<? super MinDelayRefresh> completion) {
        super(2, (Continuation2) completion);
        this.host = host;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new MinDelayRefresh(this.host, (Continuation2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MinDelayRefresh) (Object) create((CoroutineScope) scope, (Continuation2) completion))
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
            long elapsed = System.currentTimeMillis() - host.loadStartMillis;
            if (elapsed < 1000) {
                this.label = 1;
                if (DelaySupport.delay(1000 - elapsed, this) == suspended) {
                    return suspended;
                }
            }
        }
        host.getClass();
        NavExtensionsKt.registerListener(AppStateHolder.of(host), GcRDs_2.L(host),
                com.priratec.recovery.valuesper.R.id.b2);
        return Unit.INSTANCE;
    }
}
