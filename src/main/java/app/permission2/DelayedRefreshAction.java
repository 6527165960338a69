/*
 * Coroutine body that suspends for whatever is left of a 2000 ms window and then shows the
 * fragment's reward ad. The label records whether the delay has already been requested, so a
 * resumed call skips straight to the ad.
 */
package app.permission2;

import app.attest.AttestationHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class DelayedRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the delay and 1 once it has been requested; any other value makes invokeSuspend
     * throw IllegalStateException.
     */
    public int label;
    public final long elapsed;
    public final FileSelectFragment fragment;

    public DelayedRefreshAction(long elapsed, FileSelectFragment fragment, Continuation<? super DelayedRefreshAction> continuation) {
        super(2, (Continuation) continuation);
        this.elapsed = elapsed;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance with the same elapsed time and fragment, tied to the new
        // completion, so each launch runs its own state machine.
        return (Continuation<Unit>) (Continuation) new DelayedRefreshAction(this.elapsed, this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedRefreshAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
            // The only caller shown launches this only when elapsed is below 2000, so for elapsed
            // 500 the wait is 1500 ms.
            long remaining = 2000L - this.elapsed;
            // Set before delay so that, if delay suspends, the resumed call enters the state-1
            // branch instead of delaying again.
            this.label = 1;
            if (DelayKt.delay(remaining, this) == suspended) {
                return suspended;
            }
        }
        // Reached both when delay returns without suspending and after resumption.
        this.fragment.showRewardAd();
        return Unit.INSTANCE;
    }

}
