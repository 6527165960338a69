/*
 * Shows a confirmation unless isSyncing is already set. It logs an analytics event with a
 * LogBuffer's lines, sets isSyncing, then awaits LayoutHelper.awaitConfirmDefault with the
 * settings and the activity. The DialogResult it gets back is posted to eventState, and a second
 * event with the same lines is logged only when that result is not null. messages carries the
 * lines across the suspension, because the locals of invokeSuspend are lost when it returns.
 */
package app.preview;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import app.attest.AttestationHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.LogBuffer;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;
import calsaRel.LayoutHelper;

public final class ShowMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    /**
     * Holds the log lines while the dialog wait is suspended, so the second analytics event can
     * reuse them.
     */
    public List messages;
    public int label;
    public final PreviewViewModel viewModel;

    public ShowMessageCoroutine(PreviewViewModel previewViewModel, FragmentActivity fragmentActivity, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = previewViewModel;
        this.activity = fragmentActivity;
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new ShowMessageCoroutine(this.viewModel, this.activity, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowMessageCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        List list;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        PreviewViewModel previewViewModel = this.viewModel;
        AnalyticsTracker analyticsTracker = previewViewModel.navigation;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            // On resume, the lines saved before suspending are restored into a local.
            list = (List) this.messages;
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // Returns at once while a previous run has isSyncing set, so the dialog is not shown
            // twice.
            if (previewViewModel.isSyncing) {
                return Unit.INSTANCE;
            }
            LogBuffer appLogger = new LogBuffer();
            appLogger.append(AttestationHelper.decode(""));
            List list2 = appLogger.lines;
            analyticsTracker.logEvent(AttestationHelper.decode(""), list2);
            // Set before the wait suspends, so a run started during the wait takes the early
            // return.
            previewViewModel.isSyncing = true;
            String decode = AttestationHelper.decode("");
            // Saved together with the label just before suspending, because a resume only has
            // these fields.
            this.messages = list2;
            this.label = 1;
            Object awaitConfirmDefault = LayoutHelper.awaitConfirmDefault(previewViewModel.settings, this.activity, decode, this);
            if (awaitConfirmDefault == coroutineSingletons) {
                return coroutineSingletons;
            }
            list = list2;
            obj = awaitConfirmDefault;
        }
        DialogResult dialogResult = (DialogResult) obj;
        previewViewModel.eventState.postValue(dialogResult);
        // A null result is still posted to eventState but skips the second analytics event.
        if (dialogResult != null) {
            analyticsTracker.logEvent(AttestationHelper.decode(""), list);
        }
        return Unit.INSTANCE;
    }
}
