/*
 * Coroutine body that takes the items queued in the view model's delete selection and copies them
 * into pendingGroups. It then moves them to the repository's trash directory with moveFilesTo and
 * publishes an AgeFilter of that path and the item count to currentFilter. A null selection counts
 * as empty throughout. The trash path and the queued list are kept in fields across the suspension
 * so the count can be computed after resume.
 */
package app.dispatch2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.attest.AttestationHelper;
import kotlin.coroutines.Continuation;
import app.coroutine.FileRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

/* Suspend lambda: moves the queued items to the trash directory and publishes the result */
public final class ReloadItemsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public List items;
    public String tag;
    public final MediaScanViewModel repository;

    public ReloadItemsBlock(final MediaScanViewModel repository, final Continuation<? super ReloadItemsBlock> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ReloadItemsBlock(this.repository, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ReloadItemsBlock) (Object) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        final MediaScanViewModel viewModel = this.repository;
        List list;
        String tag;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            tag = this.tag;
            list = (List) this.items;
            ResultKt.throwOnFailure(o);
        } else {
            ResultKt.throwOnFailure(o);
            final List queued = viewModel.deleteQueue.selection.getItems();
            final ArrayList pendingGroups = viewModel.pendingGroups;
            // pendingGroups is cleared and refilled before the move starts, so if moveFilesTo
            // throws, it already holds the new items while currentFilter keeps its old value.
            pendingGroups.clear();
            if (queued == null) {
                list = EmptyList.INSTANCE;
            }
            else {
                list = queued;
            }
            pendingGroups.addAll((Collection) list);
            final FileRepository repository = viewModel.repository;
            tag = repository.getTrashDirPath();
            if (queued == null) {
                list = EmptyList.INSTANCE;
            }
            else {
                list = queued;
            }
            // The raw, possibly null list is saved, which is why the count below checks for null
            // after a resume.
            this.items = (List) queued;
            this.tag = tag;
            this.label = 1;
            // moveFilesTo's return value is used only to detect suspension.
            if (repository.moveFilesTo(tag, (Collection) list, this) == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        }
        int size;
        if (list != null) {
            size = list.size();
        }
        else {
            size = 0;
        }
        // Example: 3 queued items give AgeFilter(trashPath, 3), and a null selection gives an
        // empty move and AgeFilter(trashPath, 0).
        viewModel.currentFilter.setValue(new MediaScanViewModel.AgeFilter(tag, size));
        return Unit.INSTANCE;
    }
}
