/*
 * Coroutine that passes a list of ImageFormat values to the owning MediaScanViewModel's
 * FileRepository.filterByTypes and returns that call's result as its own. If filterByTypes
 * suspends, the coroutine is re-entered in stage 1, where it rethrows a failed result or returns
 * the resumed value unchanged; any other stage throws.
 */
package app.dispatch2;

import java.util.List;

import app.attest.AttestationHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.image.ImageFormat;
import app.coroutine.FileRepository;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaScanViewModel owner;

    public final List<ImageFormat> items;

    public int stage;

    public ListSyncJob(final MediaScanViewModel owner, final List<? extends ImageFormat> items, final Continuation<? super ListSyncJob> continuation2) {
        super(2, (Continuation)continuation2);
        this.owner = owner;
        this.items = (List<ImageFormat>) items;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation2) {
        return (Continuation<Unit>)(Continuation)new ListSyncJob(this.owner, this.items, (Continuation)continuation2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ListSyncJob)(Object)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (stage) {
            // Only a resume after the coroutine has already returned gets here.
            default: {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            case 1: {
                ResultKt.throwOnFailure(o);
                break;
            }
            case 0: {
                ResultKt.throwOnFailure(o);
                final FileRepository repository = this.owner.repository;
                // Updated before filterByTypes runs, so a suspended call resumes in case 1 rather
                // than calling filterByTypes a second time.
                stage = 1;
                o = repository.filterByTypes(this.items, this);
                if (o == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
                break;
            }
        }
        // The direct return and the resumed value leave through the same line, unchanged.
        return o;
    }
}
