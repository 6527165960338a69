/*
 * Kotlin suspend-lambda state machine that logs an event, awaits a confirmation through
 * LayoutHelper.awaitConfirm, and publishes the result into the view model's scanState. The label
 * field tracks progress: 0 is the first run and 1 means resuming after awaitConfirm suspended.
 * create builds a fresh instance for every invoke, so state never carries over between runs.
 */
package app.dispatch2;

import androidx.fragment.app.FragmentActivity;

import app.attest.AttestationHelper;

import kotlinx.coroutines.CoroutineScope;

import sdk.config.DialogResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import calsaRel.LayoutHelper;

public final class ShowAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final MediaScanViewModel owner;
    public final FragmentActivity activity;

    public ShowAdCoroutine(MediaScanViewModel mediaScanViewModel, FragmentActivity fragmentActivity, Continuation continuation2) {
        super(2, continuation2);
        this.owner = mediaScanViewModel;
        this.activity = fragmentActivity;
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new ShowAdCoroutine(this.owner, this.activity, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowAdCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        Object apply;
        MediaScanViewModel resultOwner;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        MediaScanViewModel viewModel = this.owner;
        if (i != 0) {
            if (i != 1) {
                // Any label other than 0 or 1 means the machine was resumed in an impossible
                // state.
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            String eventName = AttestationHelper.decode("");
            viewModel.settings.logEvent(eventName, null);
            String message = AttestationHelper.decode("");
            AttributionData attributionData = new AttributionData(viewModel, 0);
            // The label is set to 1 before the call, so when awaitConfirm suspends and later
            // resumes this continuation, invokeSuspend skips the logging branch and treats obj as
            // the result.
            this.label = 1;
            resultOwner = viewModel;
            Object result = LayoutHelper.awaitConfirm(viewModel.fileLoader, this.activity, message, attributionData, this);
            // A result that did not suspend is published at once. COROUTINE_SUSPENDED is returned
            // to the caller so the coroutine machinery can resume this later.
            if (result != coroutineSingletons) {
                apply = result;
                androidx.lifecycle.MutableLiveData scanState = resultOwner.scanState;
                Boolean shown = Boolean.TRUE;
                scanState.setValue(new Pair(shown, (DialogResult) apply));
                return Unit.INSTANCE;
            }
            return coroutineSingletons;
        }
        // On resumption, obj is the awaited value, cast to DialogResult and paired with TRUE.
        // MutableLiveData.setValue must run on the main thread.
        apply = obj;
        resultOwner = viewModel;
        androidx.lifecycle.MutableLiveData resumedScanState = resultOwner.scanState;
        Boolean resumedShown = Boolean.TRUE;
        resumedScanState.setValue(new Pair(resumedShown, (DialogResult) apply));
        return Unit.INSTANCE;
    }
}
