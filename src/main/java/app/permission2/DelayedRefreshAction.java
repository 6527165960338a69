package app.permission2;

import app.attest.AttestationHelper;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import async.CoroutineScope;
import async.DelayHelper;
import continuation.Continuation2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import result.ResultKt;

public final class DelayedRefreshAction extends ContinuationBase implements Function2 {
    public int label;
    public final long elapsed;
    public final FileSelectFragment fragment;

    public DelayedRefreshAction(long elapsed, FileSelectFragment fragment, Continuation2<? super DelayedRefreshAction> continuation) {
        super(2, (Continuation2) continuation);
        this.elapsed = elapsed;
        this.fragment = fragment;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new DelayedRefreshAction(this.elapsed, this.fragment, (Continuation2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedRefreshAction) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            long remaining = 2000L - this.elapsed;
            this.label = 1;
            if (DelayHelper.delay(remaining, this) == suspended) {
                return suspended;
            }
        }
        this.fragment.showRewardAd();
        return Unit.INSTANCE;
    }

}
