package app.coroutine;

import continuations.SuspendContinuation;
import app.coroutines2.ContinuationBase;
import intrinsics.CoroutineState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import media.MediaFile;
import media.MediaFileUtils;
import results.ResultUtils;
import scopes.TaskScope;

public final class ScanMediaLambda extends ContinuationBase implements Function2 {
    public final MediaFile file;

    public ScanMediaLambda(MediaFile file, SuspendContinuation<? super ScanMediaLambda> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.file = file;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new ScanMediaLambda(file, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((ScanMediaLambda) (Object) create((TaskScope) first, (SuspendContinuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        MediaFileUtils.loadDuration(file);
        return Unit.INSTANCE;
    }
}
