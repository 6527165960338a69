package app.dispatch2;

import app.attest.AttestationHelper;
import app.continuation.Continuation2;
import app.coroutine.FileRepository;
import app.coroutine.RefreshLambda;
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

/* Suspend lambda: runs the repository refresh on the IO scheduler */
public final class DispatchWorkBlock extends ContinuationBase implements Function2 {
    public int label;
    public final MediaScanViewModel repository;

    public DispatchWorkBlock(final MediaScanViewModel repository, final Continuation2<? super DispatchWorkBlock> c) {
        super(2, (Continuation2) c);
        this.repository = repository;
    }

    @Override
    public final Continuation2<Unit> create(final Object value, final Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new DispatchWorkBlock(this.repository, (Continuation2) completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((DispatchWorkBlock) (Object) this.create((CoroutineScope) o, (Continuation2) o2)).invokeSuspend(Unit.INSTANCE);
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
            o = CoroutineBuilders.withContext(IoScheduler.instance, new RefreshLambda(repository, null), this);
            if (o == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        }
        return o;
    }
}
