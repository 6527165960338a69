/*
 * Runs MediaFileUtils.loadDuration on one captured MediaFile as a coroutine body and returns Unit.
 * invoke builds a fresh instance through create and runs invokeSuspend at once, and because the
 * body never suspends it finishes in that single call.
 */
package app.coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.media.MediaFile;
import app.media.MediaFileUtils;
import kotlinx.coroutines.CoroutineScope;

public final class PageLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaFile owner;

    public PageLoadLambda(MediaFile owner, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageLoadLambda(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PageLoadLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda is started with a failed Result instead of Unit.
        ResultKt.throwOnFailure(obj);
        MediaFileUtils.loadDuration(this.owner);
        return Unit.INSTANCE;
    }
}
