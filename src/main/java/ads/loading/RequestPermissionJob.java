/*
 * Coroutine body launched by ScanViewModel.requestPermission that asks the view model's
 * DialogState, through LayoutHelper.awaitResult and the activity, for a ChoiceListener and stores
 * it in a new pending request. The requestInProgress flag on the view model keeps overlapping runs
 * from starting a second request, and a stored request marked selected skips the work. An event is
 * sent on the view model's tracker before the request, and another only when a result came back.
 */
package ads.loading;

import androidx.fragment.app.FragmentActivity;

import app.attest.AttestationHelper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RequestPermissionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity $activity;
    public int label;
    public final ScanViewModel this$0;

    public RequestPermissionJob(ScanViewModel scanViewModel, FragmentActivity fragmentActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = scanViewModel;
        this.$activity = fragmentActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestPermissionJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RequestPermissionJob(this.this$0, this.$activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        ScanViewModel scanViewModel = this.this$0;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            // Returns at once, without a second request, when one is already in flight or the
            // stored request is marked selected.
            if (scanViewModel.requestInProgress || scanViewModel.pendingRequest.selected) {
                return Unit.INSTANCE;
            }
            // Set before suspending so a call arriving during the wait hits the check above; it is
            // cleared only at the end, so if throwOnFailure throws on resume the flag stays set.
            scanViewModel.requestInProgress = true;
            sdk.config.AnalyticsTracker resultChannel = scanViewModel.dialogHost;
            String eventName = AttestationHelper.decode("");
            resultChannel.emit(eventName, null);
            sdk.config.DialogState dialogState = scanViewModel.launcher;
            String requestKey = AttestationHelper.decode("");
            // Marks the resume point before awaiting, so the resumed call takes the i == 1 branch
            // and finds the result in obj.
            this.label = 1;
            obj = calsaRel.LayoutHelper.awaitResult(dialogState, this.$activity, requestKey, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        }
        // Both paths arrive here with obj holding the awaited result, which may be null; a null
        // result skips the second event but is still stored, and requestInProgress is reset either
        // way.
        sdk.config.ChoiceListener event = (sdk.config.ChoiceListener) obj;
        if (event != null) {
            sdk.config.AnalyticsTracker resultChannel = scanViewModel.dialogHost;
            String eventName = AttestationHelper.decode("");
            resultChannel.emit(eventName, null);
        }
        scanViewModel.pendingRequest = new ChoiceState(event, true);
        scanViewModel.requestInProgress = false;
        return Unit.INSTANCE;
    }
}
