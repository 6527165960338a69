/*
 * Records an analytics event for a mode, shows a confirmation dialog for it, and posts the
 * dialog's result with the logged lines to resultState. The first run builds the log lines, tracks
 * them through settings, picks a title string by mode, and calls LayoutHelper.awaitConfirm with an
 * InvokeTask over the same lines. If that call suspends, the lines are kept in items and restored
 * on resume. Both paths end in one postValue, so the pair reaches observers even if the coroutine
 * resumes off the main thread.
 */
package app.detail;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.attest.AttestationHelper;
import app.folders.InvokeTask;
import sdk.config.DialogResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import calsaRel.LayoutHelper;
import app.home.LanguageMode;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.logging.LogBuffer;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that tracks the mode, shows the confirmation dialog for it and posts the
 * dialog result together with the logged lines.
 */
public final class ShowDialogSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LanguageMode mode;
    /**
     * Holds the log lines while awaitConfirm is suspended, since local variables do not survive
     * returning the suspension marker.
     */
    public List items;
    public final FragmentActivity activity;
    public int label;
    public final ListViewModel viewModel;

    public ShowDialogSuspend(LanguageMode mode, ListViewModel viewModel, FragmentActivity activity, Continuation completion) {
        super(2, completion);
        this.mode = mode;
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        ListViewModel listViewModel = this.viewModel;
        FragmentActivity fragmentActivity = this.activity;
        return (Continuation<Unit>) (Continuation) (new ShowDialogSuspend(this.mode, listViewModel, fragmentActivity, completion));
    }

    @Override
    @Nullable
    public final Object invoke(@NotNull Object coroutineScope, Object completion) {
        return ((ShowDialogSuspend) (Object) this.create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object dialogResult;
        Object object = CoroutineSingletons.COROUTINE_SUSPENDED;
        ListViewModel listViewModel = this.viewModel;
        List logLines;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                LogBuffer logV = new LogBuffer();
                LanguageMode languageMode = this.mode;
                int ordinal = languageMode.ordinal();
                // Ordinals 1, 2 and 3 each pick their own string; ordinal 0 and any later one
                // share the fallback branch.
                logV.append(ordinal != 1
                        ? ordinal != 2 ? ordinal != 3 ? AttestationHelper.decode("") : AttestationHelper.decode("")
                        : AttestationHelper.decode("") : AttestationHelper.decode(""));
                ArrayList lines = logV.lines;
                String event = AttestationHelper.decode("");
                // The event is tracked before the dialog opens, so it is recorded whatever the
                // user answers.
                listViewModel.settings.track(event, lines);
                int titleOrdinal = languageMode.ordinal();
                String mode = titleOrdinal != 1
                        ? titleOrdinal != 2
                        ? titleOrdinal != 3 ? AttestationHelper.decode("") : AttestationHelper.decode("")
                        : AttestationHelper.decode("") : AttestationHelper.decode("");
                // The InvokeTask gets the same lines list that was tracked and is later posted,
                // not a copy.
                InvokeTask invokeTask = new InvokeTask(1, listViewModel, lines);
                this.items = lines;
                // label 1 is set before awaitConfirm so that a resume takes case 1 and reads the
                // result argument as the dialog result.
                this.label = 1;
                FragmentActivity fragmentActivity = this.activity;
                if ((dialogResult = LayoutHelper.awaitConfirm(listViewModel.resources, fragmentActivity, mode, invokeTask, this)) == object) {
                    return object;
                }
                logLines = lines;
                break;
            case 1:
                logLines = this.items;
                ResultKt.throwOnFailure(result);
                dialogResult = result;
                break;
            default:
                throw new IllegalStateException(AttestationHelper.decode(""));
        }
        // postValue may be called from any thread; several posts before the main thread runs may
        // collapse into the last one.
        listViewModel.resultState.postValue(new Pair<>((DialogResult) dialogResult, logLines));
        return Unit.INSTANCE;
    }
}
