/*
 * Suspending body that logs an analytics event, then waits for the answer to a confirmation flow
 * started through the view model's launcher. It publishes the resulting DialogResult to
 * eventsState and logs a second event only when that result is non-null. The view model's
 * scanRunning flag stops a second run from starting while it is set. The label and pendingLines
 * fields carry the state across the single suspension point.
 */
package ads.loading;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.attest.AttestationHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.LogBuffer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import calsaRel.LayoutHelper;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;

public final class ExportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Lines kept across the suspension point.
    public List pendingLines;
    // Suspension state: 0 = start, 1 = resumed after the confirmation.
    public int label;

    public final ScanViewModel this$0;
    public final FragmentActivity activity;

    public ExportCoroutine(final ScanViewModel viewModel, final FragmentActivity activity, final Continuation super_continuation) {
        super(2, super_continuation);
        this.this$0 = viewModel;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> $completion) {
        // Each launch gets a fresh instance, so label starts at 0 and no saved lines carry over
        // from an earlier run.
        return (Continuation<Unit>) (Continuation) new ExportCoroutine(this.this$0, this.activity, $completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        // Builds the instance and runs its first step, with Unit as the resume value.
        return ((ExportCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object path) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int i = this.label;
        final ScanViewModel this$0 = this.this$0;
        final AnalyticsTracker dialogHost = this$0.dialogHost;
        List lines;
        // A nonzero label means the method is being resumed. Label 1 restores the saved lines, and
        // path then carries the awaited result; any other label throws.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            lines = (List) this.pendingLines;
            // throwOnFailure rethrows if the awaited call failed, so a failure never reaches
            // eventsState.
            ResultKt.throwOnFailure(path);
        }
        else {
            ResultKt.throwOnFailure(path);
            // Returns without logging or prompting if a run is already marked. The flag is set
            // before the first suspension, so a later launch on the same thread sees it.
            if (this$0.scanRunning) {
                return Unit.INSTANCE;
            }
            this$0.scanRunning = true;
            final LogBuffer loggerIntf = new LogBuffer();
            loggerIntf.append(AttestationHelper.decode(""));
            final ArrayList newLines = loggerIntf.lines;
            dialogHost.track(AttestationHelper.decode(""), newLines);
            final String decode = AttestationHelper.decode("");
            // Both fields must be saved before the call. If it suspends, this method is resumed in
            // the label-1 branch with only these fields to rely on.
            this.pendingLines = newLines;
            this.label = 1;
            final FragmentActivity activity = this.activity;
            final Object result = LayoutHelper.awaitConfirmDefault(this$0.launcher, activity, decode, this);
            // If the call finishes without suspending, its result is used directly, and both paths
            // continue below with lines and path set.
            if (result == suspended) {
                return suspended;
            }
            lines = newLines;
            path = result;
        }
        final DialogResult dialogResult = (DialogResult) path;
        // eventsState is set even when the result is null; only the second tracking event depends
        // on a non-null result.
        this$0.eventsState.setValue(dialogResult);
        if (dialogResult != null) {
            dialogHost.track(AttestationHelper.decode(""), lines);
        }
        return Unit.INSTANCE;
    }
}
