package app.coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.continuation.Continuation2;
import app.coroutines.SuspendState;
import app.coroutines2.ContinuationBase;
import app.lang.ResultUtils;
import app.media.FileCategory;
import app.scope.LaunchScope;

public final class RefreshLambda extends ContinuationBase implements Function2 {
    public final FileRepository owner;

    public RefreshLambda(FileRepository fileRepository, Continuation2 continuation) {
        super(2, continuation);
        this.owner = fileRepository;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new RefreshLambda(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshLambda) create((LaunchScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        FileRepository fileRepository = this.owner;
        return FileRepository.groupAllFiles(fileRepository, FileRepository.queryMediaStore(fileRepository.context, FileCategory.IMAGE));
    }
}
