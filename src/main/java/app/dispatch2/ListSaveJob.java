/*
 * Coroutine that asks the owning MediaScanViewModel's FileRepository to restore the given items
 * and yields whatever restoreFiles returns as its own result. It is entered at most twice: the
 * first entry starts the restore, and if that suspends, the resumed entry in stage 1 only rethrows
 * a failure or hands back the resumed value.
 */
package app.dispatch2;

import java.util.List;

import app.attest.AttestationHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import items.ItemHolder;
import app.coroutine.FileRepository;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaScanViewModel owner;

    public int stage;

    public final List<ItemHolder> pages;

    public ListSaveJob(final MediaScanViewModel owner, final List<? extends ItemHolder> pages, final Continuation<? super ListSaveJob> continuation2) {
        super(2, (Continuation)continuation2);
        this.owner = owner;
        this.pages = (List<ItemHolder>) pages;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation2) {
        return (Continuation<Unit>)(Continuation)new ListSaveJob(this.owner, this.pages, (Continuation)continuation2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ListSaveJob)(Object)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.stage) {
            // Reached only when the coroutine is resumed after it has already completed.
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
                // Moved to 1 before restoreFiles is called, so a suspended call resumes in case 1
                // instead of starting a second restore.
                this.stage = 1;
                o = repository.restoreFiles(this.pages, this);
                if (o == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
                break;
            }
        }
        // Both paths end here with the restoreFiles result, whether it came back directly or
        // through the resume.
        return o;
    }
}
