/*
 * Deletes a fixed list of files through the view model's repository inside a coroutine and returns
 * the repository's result. The list is captured at construction and passed on unchanged to each
 * fresh instance. Label 0 starts the suspending delete, label 1 resumes with its result, and any
 * other label throws IllegalStateException.
 */
package app.dispatch2;

import java.util.List;

import app.attest.AttestationHelper;
import app.coroutine.FileRepository;
import app.media.FileItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProcessItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume point: 0 before deleteFiles, 1 after it has been called.
     */
    public int label;
    public final MediaScanViewModel owner;
    /**
     * The files to delete; create passes the same list object to each new instance.
     */
    public final List<FileItem> $files;

    public ProcessItemsCoroutine(MediaScanViewModel owner, List<? extends FileItem> list,
            Continuation<? super ProcessItemsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
        // The cast only narrows the generic type for storage; the same list object is kept.
        this.$files = (List<FileItem>) list;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ProcessItemsCoroutine(this.owner, this.$files,
                (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ProcessItemsCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            FileRepository fileRepository = this.owner.repository;
            List<FileItem> list = this.$files;
            // Set before the call so that resumption goes to the else branch.
            this.label = 1;
            Object objDeleteFiles = fileRepository.deleteFiles(list, this);
            // No work follows the delete, so an immediate result is returned as is and a
            // suspension returns the marker.
            return objDeleteFiles == coroutineSuspended ? coroutineSuspended : objDeleteFiles;
        }
        if (i != 1) {
            throw new IllegalStateException(AttestationHelper.decode(""));
        }
        // A failure from deleteFiles is rethrown on resumption; otherwise obj is the delete result
        // and is returned unchanged.
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
