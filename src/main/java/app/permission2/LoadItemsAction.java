/*
 * Coroutine body that records an analytics event with lines taken from a LogBuffer. It then waits
 * on LayoutHelper.awaitConfirmDefault with the view model's config, the activity and a message,
 * and publishes the resulting DialogResult to resultsLiveData. When that result is not null, it
 * records a second event with the same lines. The lines are kept in savedLines across the
 * suspension, because locals do not survive it.
 */
package app.permission2;

import androidx.fragment.app.FragmentActivity;

import app.attest.AttestationHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.LogBuffer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import calsaRel.LayoutHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;

import java.util.ArrayList;
import java.util.List;

public final class LoadItemsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the LogBuffer's lines while the coroutine is suspended; it is written just before
     * label changes to 1.
     */
    public List savedLines;
    /**
     * 0 before the confirm call and 1 after it; any other value throws.
     */
    public int label;
    public final PermissionViewModel viewModel;
    public final FragmentActivity activity;

    public LoadItemsAction(PermissionViewModel viewModel, FragmentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadItemsAction(this.viewModel, this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadItemsAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        PermissionViewModel viewModel = this.viewModel;
        AnalyticsTracker tracker = viewModel.logger;
        List list;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            // Restores the lines saved before suspending
            list = (List) this.savedLines;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            LogBuffer buffer = new LogBuffer();
            buffer.append(AttestationHelper.decode(""));
            // The same list object is passed to the tracker and also kept, so both events share
            // it.
            ArrayList lines = buffer.lines;
            tracker.track(AttestationHelper.decode(""), lines);
            String message = AttestationHelper.decode("");
            this.savedLines = lines;
            this.label = 1;
            FragmentActivity activity = this.activity;
            Object outcome = LayoutHelper.awaitConfirmDefault(viewModel.config, activity, message, this);
            if (outcome == suspended) {
                return suspended;
            }
            // This path runs when awaitConfirmDefault returns without suspending: the locals are
            // still valid, so savedLines is not read.
            list = lines;
            result = outcome;
        }
        DialogResult dialogResult = (DialogResult) result;
        // A null result skips the second event but is still written to LiveData, so observers can
        // receive null.
        if (dialogResult != null) {
            tracker.track(AttestationHelper.decode(""), list);
        }
        viewModel.resultsLiveData.setValue(dialogResult);
        return Unit.INSTANCE;
    }

}
