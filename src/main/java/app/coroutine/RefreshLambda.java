/*
 * Reloads the image entries for a FileRepository as a coroutine body. It queries the media store
 * for the IMAGE category using the repository's context and passes that result to groupAllFiles,
 * whose return value becomes the lambda's result. invoke creates a copy bound to the same
 * repository and runs it at once without suspending.
 */
package app.coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.media.FileCategory;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileRepository owner;

    public RefreshLambda(FileRepository fileRepository, Continuation continuation) {
        super(2, continuation);
        this.owner = fileRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshLambda(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FileRepository fileRepository = this.owner;
        // The query runs first because its result is the argument that groupAllFiles groups.
        return FileRepository.groupAllFiles(fileRepository, FileRepository.queryMediaStore(fileRepository.context, FileCategory.IMAGE));
    }
}
