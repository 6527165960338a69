/*
 * Coroutine body that hands a fixed list of MediaCategory values to
 * FileRepository.filterByCategories and returns that call's result. The list is captured at
 * construction and passed into each instance create makes, so every launch filters by the same
 * categories. Unlike DispatchWorkBlock and FlushPendingBlock, it calls no withContext itself.
 */
package app.dispatch2;

import java.util.List;

import app.attest.AttestationHelper;
import kotlin.coroutines.Continuation;
import app.coroutine.FileRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.media.MediaCategory;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Suspend lambda: asks the repository to filter by the given items */
public final class PersistItemsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<MediaCategory> items;
    public int label;
    public final MediaScanViewModel repository;

    /**
     * The cast only narrows the generic type; the same list object is stored.
     */
    public PersistItemsBlock(final MediaScanViewModel repository, final List<? extends MediaCategory> items, final Continuation<? super PersistItemsBlock> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
        this.items = (List<MediaCategory>) items;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PersistItemsBlock(this.repository, this.items, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((PersistItemsBlock) (Object) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 is an invalid state.
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            final FileRepository repository = this.repository.repository;
            this.label = 1;
            // this is passed as the continuation, so if filtering suspends, its result resumes
            // this block at label 1 and is returned as it is.
            o = repository.filterByCategories(this.items, this);
            if (o == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        }
        return o;
    }
}
