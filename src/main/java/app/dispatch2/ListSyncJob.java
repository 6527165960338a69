package app.dispatch2;

import java.util.List;

import app.attest.AttestationHelper;
import continuations.Continuation2;
import app.coroutines2.ContinuationBase;
import app.coroutines.CoroutineSingletons;
import model.ItemModel;
import app.coroutine.FileRepository;
import runtime.ResultKt;
import scope.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSyncJob extends ContinuationBase implements Function2 {
    public final MediaScanViewModel owner;

    public final List<ItemModel> items;

    public int stage;

    public ListSyncJob(final MediaScanViewModel owner, final List<? extends ItemModel> items, final Continuation2<? super ListSyncJob> continuation2) {
        super(2, (Continuation2)continuation2);
        this.owner = owner;
        this.items = (List<ItemModel>) items;
    }

    @Override
    public final Continuation2<Unit> create(final Object o, final Continuation2<?> continuation2) {
        return (Continuation2<Unit>)(Continuation2)new ListSyncJob(this.owner, this.items, (Continuation2)continuation2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ListSyncJob)(Object)this.create((CoroutineScope)o, (Continuation2)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (stage) {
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
                stage = 1;
                o = repository.filterByTypes(this.items, this);
                if (o == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
                break;
            }
        }
        return o;
    }
}
