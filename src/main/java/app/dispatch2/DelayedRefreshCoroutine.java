/*
 * Waits eight seconds inside a coroutine, then calls refreshContent on the owning results
 * fragment. It follows the suspend-lambda state machine: label 0 starts the delay, label 1 is the
 * resumption after it, and any other label throws IllegalStateException.
 */
package app.dispatch2;

import app.attest.AttestationHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class DelayedRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume point: 0 before the delay, 1 once the delay has been started.
     */
    public int label;
    public final ResultsFragment owner;

    /**
     * The 2 passed to super is the lambda's arity, matching Function2.
     */
    public DelayedRefreshCoroutine(ResultsFragment owner, Continuation<? super DelayedRefreshCoroutine> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DelayedRefreshCoroutine(this.owner, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DelayedRefreshCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // Set before calling delay so that, when the continuation resumes, invokeSuspend takes
            // the else branch.
            this.label = 1;
            // 8000 ms is 8 s; when delay suspends, the marker is returned and this method runs
            // again later with label 1.
            if (DelayKt.delay(8000L, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            // A cancelled or failed delay arrives here as a failure result and is rethrown, so
            // refreshContent is skipped.
            ResultKt.throwOnFailure(obj);
        }
        KProperty<Object>[] propertyRefArr = ResultsFragment.viewModelProperties;
        // Reached both when delay returned without suspending and after resumption.
        this.owner.refreshContent();
        return Unit.INSTANCE;
    }
}
