/*
 * Moves the view model's pending groups into a trash path derived from its current scan mode,
 * through the file repository, inside a coroutine. Label 0 builds the path and starts the
 * suspending move; label 1 is the resumption after it; any other label throws
 * IllegalStateException.
 */
package app.dispatch2;

import java.util.ArrayList;

import app.attest.AttestationHelper;
import app.coroutine.FileRepository;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExportRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume point: 0 before the move, 1 once moveFilesTo has been called.
     */
    public int label;
    public final MediaScanViewModel owner;

    public ExportRequestCoroutine(MediaScanViewModel owner, Continuation<? super ExportRequestCoroutine> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ExportRequestCoroutine(this.owner, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ExportRequestCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            FileRepository fileRepository = this.owner.repository;
            // The path is computed once from the scan mode as it is when the coroutine first runs.
            String strBuildTrashTypePath = fileRepository.buildTrashTypePath(this.owner.scanMode);
            // The view model's own list object is passed on; no copy is made here.
            ArrayList list = this.owner.pendingGroups;
            // Set before the call so that resumption goes to the else branch.
            this.label = 1;
            if (fileRepository.moveFilesTo(strBuildTrashTypePath, list, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            // A failure from the move is rethrown here and ends the coroutine with that exception.
            ResultKt.throwOnFailure(obj);
        }
        // The result of moveFilesTo is discarded; callers only see Unit.
        return Unit.INSTANCE;
    }
}
