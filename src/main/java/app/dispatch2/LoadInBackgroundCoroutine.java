/*
 * Runs the repository's list-all loader on the IO dispatcher and returns whatever it produces as
 * this coroutine's result. Label 0 starts the switch to IO, label 1 receives the result on
 * resumption, and any other label throws IllegalStateException.
 */
package app.dispatch2;

import app.attest.AttestationHelper;
import app.coroutine.FileRepository;
import app.coroutine.ListAllLoader;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class LoadInBackgroundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume point: 0 before withContext, 1 after it has been called.
     */
    public int label;
    public final MediaScanViewModel owner;

    public LoadInBackgroundCoroutine(MediaScanViewModel owner, Continuation<? super LoadInBackgroundCoroutine> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadInBackgroundCoroutine(this.owner, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadInBackgroundCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            FileRepository fileRepository = this.owner.repository;
            this.label = 1;
            fileRepository.getClass();
            // The loader runs on the IO pool while this coroutine suspends; a null continuation is
            // given because withContext supplies its own.
            Object result = BuildersKt.withContext(Dispatchers.getIO(), new ListAllLoader(fileRepository, (Continuation) null), this);
            // There is no work after the call, so a ready result is passed straight out and a
            // suspension returns the marker.
            return result == coroutineSuspended ? coroutineSuspended : result;
        }
        if (i != 1) {
            throw new IllegalStateException(AttestationHelper.decode(""));
        }
        // On resumption a failure in the loader is rethrown; otherwise obj already holds the
        // loaded result.
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
