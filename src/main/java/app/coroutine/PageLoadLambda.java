package app.coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.continuation.Continuation2;
import app.coroutines.SuspendState;
import app.coroutines2.ContinuationBase;
import app.lang.ResultUtils;
import app.media.MediaFile;
import app.media.MediaFileUtils;
import app.scope.LaunchScope;

public final class PageLoadLambda extends ContinuationBase implements Function2 {
    public final MediaFile owner;

    public PageLoadLambda(MediaFile owner, Continuation2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new PageLoadLambda(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PageLoadLambda) create((LaunchScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        MediaFileUtils.loadDuration(this.owner);
        return Unit.INSTANCE;
    }
}
