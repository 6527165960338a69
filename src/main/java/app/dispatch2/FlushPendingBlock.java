/*
 * Coroutine body that switches to Dispatchers.IO, runs a ListOtherLoader against the view model's
 * FileRepository and returns its result. Label 0 launches the loader. Label 1 is the resume point
 * after withContext suspends, where only the failure check remains.
 */
package app.dispatch2;

import app.attest.AttestationHelper;
import kotlin.coroutines.Continuation;
import app.coroutine.FileRepository;
import app.coroutine.ListOtherLoader;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Suspend lambda: runs the repository's other-files loader on the IO scheduler */
public final class FlushPendingBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final MediaScanViewModel repository;

    public FlushPendingBlock(final MediaScanViewModel repository, final Continuation<? super FlushPendingBlock> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FlushPendingBlock(this.repository, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((FlushPendingBlock) (Object) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Reached only if label holds something other than 0 or 1, and this class itself
                // sets it only to 1.
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            final FileRepository repository = this.repository.repository;
            this.label = 1;
            // getClass throws NullPointerException here when the view model holds no repository,
            // before any dispatcher switch.
            repository.getClass();
            final CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            o = BuildersKt.withContext(Dispatchers.getIO(), new ListOtherLoader(repository, null), this);
            // A suspended withContext returns COROUTINE_SUSPENDED. Passing it up lets the caller
            // wait, and the loader's value later comes back through invokeSuspend with label 1.
            if (o == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        }
        return o;
    }
}
