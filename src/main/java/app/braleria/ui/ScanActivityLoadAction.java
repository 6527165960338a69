/*
 * Runs a one-shot load for the scan screen as a resumable coroutine body. It returns early if the
 * view model's isRefreshing flag is already set; otherwise it sets the flag, picks three strings
 * by group mode, logs one event and suspends in LayoutHelper.awaitResult. On resume it stores a
 * new ScanUiState built from the awaited value in viewModel.uiState. If that value is non-null it
 * logs a second event. The state and tag fields carry progress and the pending event name across
 * the suspension.
 */
package app.braleria.ui;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.attest.AttestationHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import calsaRel.LayoutHelper;
import kotlin.ResultKt;
import scanmodels.PhotoCallback;
import sdk.config.AnalyticsTracker;
import sdk.config.ChoiceListener;

public final class ScanActivityLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the event name chosen before suspending, so the resumed call can still log it after
     * the await returns.
     */
    public String tag;
    /**
     * 0 means not started and 1 means suspended in awaitResult; any other value makes
     * invokeSuspend throw.
     */
    public int state;

    public ScanActivityLoadAction(FileScanViewModel viewModel, FragmentActivity fragmentActivity, Continuation continuation2) {
        // Arity 2 matches the Function2 shape of (scope, continuation).
        super(2, continuation2);
        this.viewModel = viewModel;
        this.activity = fragmentActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance bound to the given continuation, keeping the captured view model
        // and activity; the scope argument is not used.
        return (Continuation<Unit>) (Continuation) new ScanActivityLoadAction(viewModel, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a newly created instance rather than this one, so every launch starts at state 0
        // with an empty tag.
        return ((ScanActivityLoadAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object objAwaitResult) {
        CoroutineSingletons suspensionState = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        FileScanViewModel viewModel = this.viewModel;
        AnalyticsTracker analyticsTracker = viewModel.logger;
        String str;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            // Resume path: restore the post-await event name saved before suspending;
            // throwOnFailure rethrows if the await ended in failure.
            str = this.tag;
            ResultKt.throwOnFailure(objAwaitResult);
        } else {
            ResultKt.throwOnFailure(objAwaitResult);
            // only one load runs at a time
            if (viewModel.isRefreshing) {
                return Unit.INSTANCE;
            }
            // Set before suspending, so a second launch during the await hits the early return
            // above.
            viewModel.isRefreshing = true;
            String str2;
            String str3;
            // The mode only changes which strings are used: str2 is the key passed to awaitResult,
            // str3 is logged now and str is logged after a non-null result.
            if (viewModel.groupMode == PhotoCallback.GROUPED) {
                str2 = AttestationHelper.decode("");
                str3 = AttestationHelper.decode("");
                str = AttestationHelper.decode("");
            } else {
                str2 = AttestationHelper.decode("");
                str3 = AttestationHelper.decode("");
                str = AttestationHelper.decode("");
            }
            analyticsTracker.trackEvent(str3, null);
            this.tag = str;
            // Must be set before the call, so that when the continuation resumes it enters the
            // resume branch instead of starting over.
            this.state = 1;
            objAwaitResult = LayoutHelper.awaitResult(viewModel.tipProvider, this.activity, str2, this);
            // A suspended await returns the sentinel up the stack; any other value is the result,
            // and execution falls through directly.
            if (objAwaitResult == suspensionState) {
                return suspensionState;
            }
        }
        ChoiceListener choiceListener = (ChoiceListener) objAwaitResult;
        // Replaced even when the result is null, in which case the state holds null with the flag
        // true.
        viewModel.uiState = new ScanUiState(choiceListener, true);
        if (choiceListener != null) {
            analyticsTracker.trackEvent(str, null);
        }
        return Unit.INSTANCE;
    }

    public final FileScanViewModel viewModel;
    public final FragmentActivity activity;
}
