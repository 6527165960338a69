/*
 * Coroutine body that hands a condition and a completion block to the shared StorageHelper's
 * waitUntil. The block is a DismissDialogActionContinuation that carries the loading dialog, the
 * done callback and the fragment, and it is what dismisses the dialog and moves on. This coroutine
 * stays suspended for as long as waitUntil does and then finishes with Unit.
 */
package app.permission2;

import app.attest.AttestationHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import dialog.LoadingDialog;
import calsaRel.StorageHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class DismissDialogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before waitUntil is called and 1 once it has been; any other value throws.
     */
    public int label;
    public final FileSelectFragment fragment;
    public final LoadingDialog loadingDialog;
    public final ActionFunction onDone;

    public DismissDialogAction(LoadingDialog loadingDialog, Continuation continuation, ActionFunction onDone, FileSelectFragment fragment) {
        super(2, continuation);
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
        this.onDone = onDone;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the dialog, callback and fragment into a new instance bound to the given
        // completion.
        return (Continuation<Unit>) (Continuation) new DismissDialogAction(this.loadingDialog, continuation, this.onDone, this.fragment);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DismissDialogAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            // Resumption after waitUntil only checks the result for a failure, because no work is
            // left to do.
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(obj);
        StorageHelper storageHelper = StorageHelper.instance;
        FileSelectFragment fragment = this.fragment;
        ActionFunction condition = new ActionFunction(fragment, 1);
        ActionFunction onDone = this.onDone;
        // Created with a null completion. Its invoke makes a copy bound to the continuation it is
        // given, so this instance acts only as a template.
        DismissDialogActionContinuation block = new DismissDialogActionContinuation(this.loadingDialog, null, onDone, fragment);
        // Set before the call so that a suspended waitUntil resumes into the state-1 branch.
        this.label = 1;
        // Waits on the condition, then dismisses the dialog in the block
        if (storageHelper.waitUntil(condition, block, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

}
