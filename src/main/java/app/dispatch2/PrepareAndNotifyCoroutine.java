/*
 * Logs scan-mode text to analytics, suspends until a choice listener is obtained for the activity,
 * stores it on the view model, logs again depending on whether it is null, and finally calls the
 * callback with the loading flag. The fields list, model and items hold local values across the
 * single suspension point so the code after it can use them. State 0 runs up to awaitResult, state
 * 1 resumes after it, and any other state throws IllegalStateException.
 */
package app.dispatch2;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.attest.AttestationHelper;
import calsaRel.LayoutHelper;
import app.logging.LogBuffer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import sdk.config.AnalyticsTracker;
import sdk.config.ChoiceListener;

public final class PrepareAndNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before awaitResult, 1 after it has been called.
     */
    public int state;
    /**
     * Lines from the first logBuffer call, kept for the null-choice event after resumption.
     */
    public List list;
    /**
     * Always set to owner before suspending; it is where the awaited choice is stored.
     */
    public MediaScanViewModel model;
    /**
     * Lines from the second logBuffer call, kept for the non-null-choice event after resumption.
     */
    public List items;
    public final MediaScanViewModel owner;
    public final FragmentActivity $activity;
    public final DelayedAction $callback;

    public PrepareAndNotifyCoroutine(MediaScanViewModel owner, FragmentActivity fragmentActivity, DelayedAction delayedAction, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.$activity = fragmentActivity;
        this.$callback = delayedAction;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PrepareAndNotifyCoroutine(this.owner, this.$activity, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PrepareAndNotifyCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        AnalyticsTracker analyticsTracker = this.owner.settings;
        MediaScanViewModel mediaScanViewModel;
        List items;
        List list;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            LogBuffer logBuffer = this.owner.scanMode.logBuffer();
            // The text appended depends on the loading flag at this moment, so the two outcomes
            // log different text.
            logBuffer.appendText(AttestationHelper.decode(this.owner.loading ? "" : ""));
            ArrayList list2 = logBuffer.lines;
            items = this.owner.scanMode.logBuffer().lines;
            analyticsTracker.track(AttestationHelper.decode(""), list2);
            analyticsTracker.track(AttestationHelper.decode(this.owner.loading ? "" : ""), items);
            String decode = AttestationHelper.decode("");
            this.list = list2;
            this.items = items;
            MediaScanViewModel mediaScanViewModel2 = this.owner;
            this.model = mediaScanViewModel2;
            // Set before awaitResult so that resumption goes to the else branch and restores the
            // saved fields.
            this.state = 1;
            FragmentActivity fragmentActivity = this.$activity;
            Object objAwaitResult = LayoutHelper.awaitResult(this.owner.fileLoader, fragmentActivity, decode, this);
            if (objAwaitResult == coroutineSuspended) {
                return coroutineSuspended;
            }
            list = list2;
            mediaScanViewModel = mediaScanViewModel2;
            // Without suspension the result is used directly and the code continues as if it had
            // resumed.
            obj = objAwaitResult;
        } else {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            // Resumed after awaitResult: restore the saved locals
            mediaScanViewModel = this.model;
            items = this.items;
            list = this.list;
            // If awaitResult failed, the exception is rethrown here and the callback is never
            // invoked.
            ResultKt.throwOnFailure(obj);
        }
        // model is the same object as owner, so the check below reads the value just stored.
        mediaScanViewModel.choice = (ChoiceListener) obj;
        // A null result logs the first line list; otherwise the event name follows the loading
        // flag and logs the second list.
        if (this.owner.choice == null) {
            analyticsTracker.track(AttestationHelper.decode(""), list);
        } else {
            analyticsTracker.track(AttestationHelper.decode(this.owner.loading ? "" : ""), items);
        }
        // loading is read again here, so a change made while suspended is what the callback
        // receives.
        this.$callback.invoke(this.owner.loading);
        return Unit.INSTANCE;
    }
}
