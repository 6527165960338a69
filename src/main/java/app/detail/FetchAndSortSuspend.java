package app.detail;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.attest.AttestationHelper;
import continuations.Continuation2;
import app.coroutines2.ContinuationBase;
import app.coroutine.FileRepository;
import data.RescanMediaBlock;
import app.coroutines.CoroutineSingletons;
import results.ResultKt;
import scheduling.DefaultDispatcher;
import scheduling.IoDispatcher;
import scope.CoroutineBuilders;
import scope.CoroutineScope;
import scope.DispatcherProvider;

/**
 * Suspend lambda that removes the given items through the repository, runs a follow-up
 * repository task for them on the IO dispatcher and then reloads the current mode.
 */
public final class FetchAndSortSuspend extends ContinuationBase implements Function2 {
    public final ArrayList items;
    public int label;
    public final ListViewModel viewModel;

    public FetchAndSortSuspend(ListViewModel viewModel, ArrayList items, Continuation2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object value, @NotNull Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) (new FetchAndSortSuspend(this.viewModel, this.items, completion));
    }

    @Override
    @Nullable
    public final Object invoke(@NotNull Object coroutineScope, Object completion) {
        return ((FetchAndSortSuspend) (Object) this.create((CoroutineScope) coroutineScope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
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
        label = 2;
        DefaultDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
        Object value = CoroutineBuilders.withContext(IoDispatcher.INSTANCE,
                new RescanMediaBlock(this.items, repository, null), this);
        if ((value != object ? Unit.INSTANCE : value) == object) {
            return object;
        }
        listViewModel.reloadForMode(listViewModel.currentMode);
        return Unit.INSTANCE;
    }
}
