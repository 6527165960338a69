/*
 * Fetches the distinct files for one mode from the repository and publishes the list to the view
 * model's optionsState, which is also exposed as optionsFlow and through getResultItems. With
 * label 0 it starts the repository call and returns the suspension marker if that call suspends;
 * on resume, label 1 takes the delivered result instead. setValue is used, so the final step must
 * run on the main thread, which holds when it is launched in viewModelScope as reloadForMode does.
 */
package app.detail;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.attest.AttestationHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutine.FileRepository;
import app.home.LanguageMode;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that loads the options for a mode and posts them to the options state.
 */
public final class FilterOptionsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LanguageMode mode;
    public int label;
    public final ListViewModel viewModel;

    public FilterOptionsSuspend(ListViewModel viewModel, LanguageMode mode,
            Continuation<? super FilterOptionsSuspend> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new FilterOptionsSuspend(this.viewModel, this.mode, (Continuation) completion));
    }

    @Override
    @Nullable
    public final Object invoke(@NotNull Object coroutineScope, Object completion) {
        return ((FilterOptionsSuspend) (Object) this.create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object value;
        Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
        ListViewModel listViewModel = this.viewModel;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                FileRepository fileRepository = listViewModel.repository;
                label = 1;
                // Either branch leaves value holding the loaded list, which is cast to List when
                // posted; a result that is not a List would throw ClassCastException there.
                if ((value = fileRepository.loadDistinctFiles(this.mode, this)) == object) {
                    return object;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // On resume the loaded list arrives as the result argument rather than as a return
                // value.
                value = result;
                break;
            default:
                throw new IllegalStateException(AttestationHelper.decode(""));
        }
        listViewModel.optionsState.setValue((List) value);
        return Unit.INSTANCE;
    }
}
