package app.coroutine;

import continuations.SuspendContinuation;
import app.coroutines2.ContinuationBase;
import intrinsics.CoroutineState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import media.FileCategory;
import results.ResultUtils;
import scopes.TaskScope;

public final class CleanupLambda extends ContinuationBase implements Function2 {
    public final FileRepository cleaner;

    public CleanupLambda(FileRepository cleaner, SuspendContinuation<? super CleanupLambda> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.cleaner = cleaner;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new CleanupLambda(cleaner, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((CleanupLambda) (Object) create((TaskScope) first, (SuspendContinuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        FileRepository fileRepository = cleaner;
        return FileRepository.groupAllFiles(fileRepository, FileRepository.queryMediaStore(fileRepository.context, FileCategory.ALL));
    }
}
