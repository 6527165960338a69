/*
 * Coroutine body that records an analytics event and then waits on
 * LayoutHelper.awaitConfirmDefault with the view model's config, the activity and a message. It
 * writes the resulting DialogResult to stateLiveData and records another event when the result is
 * not null. Both events pass null in place of a line list, so no local has to be kept across the
 * suspension.
 */
package app.permission2;

import androidx.fragment.app.FragmentActivity;

import app.attest.AttestationHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import calsaRel.LayoutHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;

public final class ResetStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the confirm call and 1 once it has been requested; any other value throws.
     */
    public int label;
    public final PermissionViewModel viewModel;
    public final FragmentActivity activity;

    public ResetStateAction(PermissionViewModel viewModel, FragmentActivity activity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Creates a fresh instance bound to the new completion, carrying over the view model and
        // activity.
        return (Continuation<Unit>) (Continuation) new ResetStateAction(this.viewModel, this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        PermissionViewModel viewModel = this.viewModel;
        AnalyticsTracker tracker = viewModel.logger;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            // Resumed after awaitConfirmDefault suspended; obj now holds its result and falls
            // through to the shared tail.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            tracker.track(AttestationHelper.decode(""), null);
            String message = AttestationHelper.decode("");
            // Set before the call so that a suspended call resumes into the state-1 branch.
            this.label = 1;
            FragmentActivity activity = this.activity;
            obj = LayoutHelper.awaitConfirmDefault(viewModel.config, activity, message, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        DialogResult dialogResult = (DialogResult) obj;
        // The null case still reaches setValue, so observers of stateLiveData can see a null
        // result.
        if (dialogResult != null) {
            tracker.track(AttestationHelper.decode(""), null);
        }
        viewModel.stateLiveData.setValue(dialogResult);
        return Unit.INSTANCE;
    }

}
