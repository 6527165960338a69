/*
 * Suspend lambda that reads media-store entries for FileCategory.ALL through the repository's
 * context and returns them grouped by FileRepository.groupAllFiles. Each start builds a fresh
 * instance bound to the same repository and runs its body immediately.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import media.FileCategory;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class CleanupLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileRepository cleaner;

    public CleanupLambda(FileRepository cleaner, Continuation<? super CleanupLambda> continuation) {
        super(2, (Continuation) continuation);
        this.cleaner = cleaner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The scope argument is not stored; only the repository and the new continuation carry
        // over to the copy.
        return (Continuation<Unit>) (Continuation) new CleanupLambda(cleaner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Creates the instance with the scope and continuation, then runs its body at once with
        // Unit as the resume value.
        return ((CleanupLambda) (Object) create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failure, so the query never runs after an
        // error.
        ResultKt.throwOnFailure(result);
        FileRepository fileRepository = cleaner;
        // Whatever groupAllFiles returns becomes the lambda's result.
        return FileRepository.groupAllFiles(fileRepository, FileRepository.queryMediaStore(fileRepository.context, FileCategory.ALL));
    }
}
