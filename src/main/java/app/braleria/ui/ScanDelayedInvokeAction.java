/*
 * Deletes a given list of photos through the view model as a coroutine and then runs a completion
 * callback. The step field records whether the body has started. Once the body has started it
 * awaits FileScanViewModel.deleteSelected. When that finishes, whether directly or after resuming,
 * it invokes onDone. If the deletion result is a failure, throwOnFailure rethrows and onDone is
 * skipped.
 */
package app.braleria.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.attest.AttestationHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import scanmodels.Photo;

public final class ScanDelayedInvokeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the delete call and 1 while waiting on it; other values throw.
     */
    public int step;

    public ScanDelayedInvokeAction(FileScanViewModel viewModel, List list, ScanFinishCallback scanFinishCallback, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
        this.items = list;
        this.onDone = scanFinishCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ScanFinishCallback onDone = this.onDone;
        // Copies all three captured values into a new instance for the given continuation.
        return (Continuation<Unit>) (Continuation) new ScanDelayedInvokeAction(viewModel, items, onDone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanDelayedInvokeAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspensionState = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.step;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // Set before the suspending call so resumption skips straight to the callback.
            this.step = 1;
            if (FileScanViewModel.deleteSelected(viewModel, this.items, this) == suspensionState) {
                return suspensionState;
            }
        }
        // Reached only after deleteSelected completed without failure.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }

    public final FileScanViewModel viewModel;
    public final List<Photo> items;
    public final ScanFinishCallback onDone;
}
