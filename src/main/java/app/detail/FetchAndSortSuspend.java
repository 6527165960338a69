/*
 * Deletes a batch of items through the repository, then runs a RescanMediaBlock over the same
 * items and repository on the IO dispatcher, and finally asks the view model to reload options for
 * its current mode. The work is one resumable state machine: label records which suspending call
 * the coroutine is waiting on. A resume after removeFiles goes on to the rescan, and a resume
 * after the rescan goes straight to the reload. Each step rethrows a failed result first, so an
 * error in deletion or rescan skips everything after it.
 */
package app.detail;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.attest.AttestationHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutine.FileRepository;
import data.RescanMediaBlock;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Suspend lambda that removes the given items through the repository, runs a follow-up
 * repository task for them on the IO dispatcher and then reloads the current mode.
 */
public final class FetchAndSortSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The same list object is handed both to removeFiles and to the rescan block.
     */
    public final ArrayList items;
    public int label;
    public final ListViewModel viewModel;

    public FetchAndSortSuspend(ListViewModel viewModel, ArrayList items, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new FetchAndSortSuspend(this.viewModel, this.items, completion));
    }

    @Override
    @Nullable
    public final Object invoke(@NotNull Object coroutineScope, Object completion) {
        return ((FetchAndSortSuspend) (Object) this.create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
        ListViewModel listViewModel = this.viewModel;
        FileRepository repository = listViewModel.repository;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // label is set to 1 before the call so that, if removeFiles suspends, the resume
                // lands in case 1; if it returns at once, the break falls through to the rescan
                // directly.
                if (repository.removeFiles(this.items, this) == object) {
                    return object;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                listViewModel.reloadForMode(listViewModel.currentMode);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(AttestationHelper.decode(""));
        }
        // Reached from case 0 or case 1; label 2 makes a resume after withContext skip to the
        // reload in case 2.
        label = 2;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        Object value = BuildersKt.withContext(Dispatchers.getIO(),
                new RescanMediaBlock(this.items, repository, null), this);
        // The result is compared against the suspension marker, so this returns only when
        // withContext suspended; otherwise the reload runs inline here.
        if ((value != object ? Unit.INSTANCE : value) == object) {
            return object;
        }
        listViewModel.reloadForMode(listViewModel.currentMode);
        return Unit.INSTANCE;
    }
}
