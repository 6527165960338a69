package app.dispatch2;

import app.attest.AttestationHelper;
import app.continuation.Continuation2;
import app.coroutine.FileRepository;
import app.coroutine.ListOtherLoader;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import app.dispatchers.ComputeScheduler;
import app.dispatchers.IoScheduler;
import app.runtime.ResultKt;
import app.scope.CoroutineBuilders;
import app.scope.CoroutineScope;
import app.scope.DispatcherProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Suspend lambda: runs the repository's other-files loader on the IO scheduler */
public final class FlushPendingBlock extends ContinuationBase implements Function2 {
    public int label;
    public final MediaScanViewModel repository;

    public FlushPendingBlock(final MediaScanViewModel repository, final Continuation2<? super FlushPendingBlock> completion) {
        super(2, (Continuation2) completion);
        this.repository = repository;
    }

    @Override
    public final Continuation2<Unit> create(final Object value, final Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new FlushPendingBlock(this.repository, (Continuation2) completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((FlushPendingBlock) (Object) this.create((CoroutineScope) o, (Continuation2) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            final FileRepository repository = this.repository.repository;
            this.label = 1;
            repository.getClass();
            final ComputeScheduler defaultScheduler = DispatcherProvider.defaultScheduler;
            o = CoroutineBuilders.withContext(IoScheduler.instance, new ListOtherLoader(repository, null), this);
            if (o == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        }
        return o;
    }
}
