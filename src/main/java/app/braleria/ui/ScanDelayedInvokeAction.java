package app.braleria.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scope.WorkScope;

import app.attest.AttestationHelper;
import app.coroutines.SuspensionState;
import app.coroutines2.ContinuationBase;
import continuation.Continuation2;
import results.ResultChecks;
import scanmodels.Photo;

public final class ScanDelayedInvokeAction extends ContinuationBase implements Function2 {
    public int step;

    public ScanDelayedInvokeAction(FileScanViewModel viewModel, List list, ScanFinishCallback scanFinishCallback, Continuation2 continuation2) {
        this.viewModel = viewModel;
        this.items = list;
        this.onDone = scanFinishCallback;
        super(2, continuation2);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        ScanFinishCallback onDone = this.onDone;
        return (Continuation2<Unit>) (Continuation2) new ScanDelayedInvokeAction(viewModel, items, onDone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanDelayedInvokeAction) (Object) create((WorkScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspensionState suspensionState = SuspensionState.COROUTINE_SUSPENDED;
        int i = this.step;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultChecks.throwOnFailure(obj);
        } else {
            ResultChecks.throwOnFailure(obj);
            this.step = 1;
            if (FileScanViewModel.deleteSelected(viewModel, this.items, this) == suspensionState) {
                return suspensionState;
            }
        }
        this.onDone.invoke();
        return Unit.INSTANCE;
    }

    public final FileScanViewModel viewModel;
    public final List<Photo> items;
    public final ScanFinishCallback onDone;
}
