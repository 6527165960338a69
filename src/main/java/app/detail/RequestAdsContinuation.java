/*
 * Coroutine body that asks the user to confirm and publishes the result. If the view model is not
 * already loading, it sets isLoading and logs an event with a fresh LogBuffer's lines. It then
 * awaits LayoutHelper.awaitConfirm and writes the returned DialogResult to modeState. It uses the
 * same label state machine as the other continuations: 0 starts the run, 1 resumes after the
 * confirm call, and any other value throws. create captures the view model and activity for each
 * new run.
 */
package app.detail;

import app.folders.DelegatingFunction0;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import sdk.config.DialogResult;
import app.logging.LogBuffer;
import calsaRel.LayoutHelper;
import kotlin.ResultKt;

import app.attest.AttestationHelper;

public final class RequestAdsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity passed to awaitConfirm, so the confirmation is shown against it.
     */
    public final FragmentActivity activity;
    public int label;
    public final ListViewModel viewModel;

    public RequestAdsContinuation(ListViewModel listViewModel, FragmentActivity fragmentActivity, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = listViewModel;
        this.activity = fragmentActivity;
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new RequestAdsContinuation(this.viewModel, this.activity, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestAdsContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        ListViewModel listViewModel = this.viewModel;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            // While isLoading is true, repeat runs return at once, with no log, dialog or state
            // change.
            if (listViewModel.isLoading) {
                return Unit.INSTANCE;
            }
            listViewModel.isLoading = true;
            LogBuffer logBuffer = new LogBuffer();
            logBuffer.add(AttestationHelper.decode(""));
            ArrayList arrayList = logBuffer.lines;
            String decode = AttestationHelper.decode("");
            listViewModel.settings.logEvent(decode, arrayList);
            String title = AttestationHelper.decode("");
            // The callback gets the view model and the same log lines that were just sent with the
            // event.
            DelegatingFunction0 delegatingFunction0 = new DelegatingFunction0(0, listViewModel, arrayList);
            // Label 1 is recorded before the suspending call, so a resume skips straight to
            // publishing the result.
            this.label = 1;
            obj = LayoutHelper.awaitConfirm(listViewModel.resources, this.activity, title, delegatingFunction0, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Reached both without suspending and after a resume; in both cases obj holds the awaited
        // result.
        listViewModel.modeState.setValue((DialogResult) obj);
        return Unit.INSTANCE;
    }
}
