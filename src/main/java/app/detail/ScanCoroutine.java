/*
 * Runs a suspendable step for ListViewModel: it appends one entry to a new LogBuffer, records the
 * buffer's lines in the view model's settings, and then calls LayoutHelper.awaitConfirm against
 * the captured activity, waiting until a DialogResult arrives. That result is stored in sortState.
 * label holds the resume point, 0 before the confirmation call and 1 while waiting for it. The
 * activity is captured at construction and passed unchanged to each copy made by create.
 */
package app.detail;

import androidx.fragment.app.FragmentActivity;

import app.attest.AttestationHelper;
import app.callbacks.ListUpdateTask;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.LogBuffer;
import sdk.config.DialogResult;

import kotlin.coroutines.Continuation;
import calsaRel.LayoutHelper;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity that the confirmation runs against; create hands it to every new copy.
     */
    public final FragmentActivity $activity;
    public int label;
    public final ListViewModel this$0;

    public ScanCoroutine(ListViewModel listViewModel, FragmentActivity fragmentActivity, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = listViewModel;
        this.$activity = fragmentActivity;
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new ScanCoroutine(this.this$0, this.$activity, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons optString = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        ListViewModel listViewModel = this.this$0;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            LogBuffer logBuffer = new LogBuffer();
            logBuffer.append(AttestationHelper.decode(""));
            // The same list reference goes both to settings.record and to ListUpdateTask below.
            ArrayList<String> arrayListGetLines = logBuffer.lines;
            String optString2 = AttestationHelper.decode("");
            listViewModel.settings.record(optString2, arrayListGetLines);
            String optString3 = AttestationHelper.decode("");
            // Built from the view model, the logged lines and the int 2, and passed to
            // awaitConfirm together with the resources and the activity.
            ListUpdateTask listUpdateTask = new ListUpdateTask(listViewModel, arrayListGetLines, 2);
            // Set before the call so that a later resume with label 1 goes straight to storing the
            // result.
            this.label = 1;
            obj = LayoutHelper.awaitConfirm(listViewModel.resources, this.$activity, optString3, listUpdateTask, this);
            if (obj == optString) {
                return optString;
            }
        }
        // result of the confirmation step
        listViewModel.sortState.setValue((DialogResult) obj);
        return Unit.INSTANCE;
    }
}
