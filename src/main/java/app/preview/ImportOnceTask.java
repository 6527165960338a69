/*
 * One-shot coroutine body for PreviewViewModel: invoke runs a fresh copy built by create, and
 * invokeSuspend uses the index field as its resume point. The first pass sets viewModel.started
 * and tracks an event with a new LogBuffer's lines. It then suspends in
 * LayoutHelper.awaitConfirmDefault. On resume it posts the DialogResult to resultState and, only
 * when that result is not null, tracks a second event with the same log list.
 */
package app.preview;

import androidx.fragment.app.FragmentActivity;

import app.attest.AttestationHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import calsaRel.LayoutHelper;
import app.logging.LogBuffer;
import kotlin.ResultKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;

/**
 * Runs once per view model: tracks an event, awaits a result for the activity, stores it and
 * tracks a second event when a result was returned.
 */
public final class ImportOnceTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    /**
     * Keeps the log lines across the suspension, so the tracking call after resume gets the same
     * list as the first one.
     */
    public List results;
    public int index;
    public final PreviewViewModel viewModel;

    public ImportOnceTask(PreviewViewModel viewModel, FragmentActivity activity, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ImportOnceTask(this.viewModel, this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ImportOnceTask) (Object) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int index = this.index;
        PreviewViewModel viewModel = this.viewModel;
        AnalyticsTracker tracker = viewModel.navigation;

        List logs;

        if (index != 0) {
            if (index != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            logs = (List) results;
            ResultKt.throwOnFailure(result);
        }
        else {
            ResultKt.throwOnFailure(result);
            // Once started is set, later runs on the same view model return at once, so the event
            // and dialog happen a single time per view model.
            if (viewModel.started) {
                return Unit.INSTANCE;
            }

            viewModel.started = true;

            LogBuffer buffer = new LogBuffer();

            buffer.append(AttestationHelper.decode(""));
            logs = buffer.lines;

            tracker.track(AttestationHelper.decode(""), logs);

            String message = AttestationHelper.decode("");
            // results and index are saved before the call that may suspend, so a resume enters the
            // index 1 branch with the logs restored.
            this.results = logs;
            this.index = 1;

            FragmentActivity activity = this.activity;
            // COROUTINE_SUSPENDED means the result will arrive later as invokeSuspend's argument;
            // any other value is used directly.
            Object dialogResult = LayoutHelper.awaitConfirmDefault(viewModel.settings, activity, message, this);
            if (dialogResult == suspended)
                return suspended;
            result = dialogResult;
        }

        DialogResult outcome = (DialogResult) result;
        viewModel.resultState.postValue(outcome);

        if (outcome != null) {
            tracker.track(AttestationHelper.decode(""), logs);
        }

        return Unit.INSTANCE;
    }
}
