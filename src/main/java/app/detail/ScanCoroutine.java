package app.detail;

import androidx.fragment.app.FragmentActivity;

import app.attest.AttestationHelper;
import app.callbacks.ListUpdateTask;
import app.coroutines.SuspendMarker;
import app.coroutines2.ContinuationBase;
import app.logging.LogBuffer;
import sdk.config.DialogResult;

import continuations.Continuation2;
import calsaRel.LayoutHelper;
import results.ResultChecks;
import scopes.LaunchScope;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScanCoroutine extends ContinuationBase implements Function2 {
    public final FragmentActivity $activity;
    public int label;
    public final ListViewModel this$0;

    public ScanCoroutine(ListViewModel listViewModel, FragmentActivity fragmentActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.this$0 = listViewModel;
        this.$activity = fragmentActivity;
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new ScanCoroutine(this.this$0, this.$activity, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanCoroutine) (Object) create((LaunchScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.L);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        SuspendMarker optString = SuspendMarker.COROUTINE_SUSPENDED;
        int i = this.label;
        ListViewModel listViewModel = this.this$0;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultChecks.throwOnFailure(obj);
        } else {
            ResultChecks.throwOnFailure(obj);
            LogBuffer logBuffer = new LogBuffer();
            logBuffer.append(AttestationHelper.decode(""));
            ArrayList<String> arrayListGetLines = logBuffer.lines;
            String optString2 = AttestationHelper.decode("");
            listViewModel.settings.record(optString2, arrayListGetLines);
            String optString3 = AttestationHelper.decode("");
            ListUpdateTask listUpdateTask = new ListUpdateTask(listViewModel, arrayListGetLines, 2);
            this.label = 1;
            obj = LayoutHelper.awaitConfirm(listViewModel.resources, this.$activity, optString3, listUpdateTask, this);
            if (obj == optString) {
                return optString;
            }
        }
        // result of the confirmation step
        listViewModel.sortState.selectedOption((DialogResult) obj);
        return Unit.L;
    }
}
