/*
 * Runs preloadUnit for one manager and unit as a coroutine body. invoke builds a fresh copy
 * through create with the new completion and starts it. Label 0 calls preloadUnit, and label 1
 * finishes after a suspension. The Boolean that preloadUnit answers is dropped, so a finished job
 * gives Unit.
 */
package lorlatec;

import app.core2.FontCacheSpec;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The preload of one bidding unit, launched per unit by CacheManager.preloadAds (CachePreloadKt.preloadUnit). */
public final class PerformCheckInventoryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CacheManager manager;
    public final FontCacheSpec item;
    public int label;

    public PerformCheckInventoryJob(CacheManager manager, FontCacheSpec item, Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A fresh instance per start, so each launch has its own label.
        return (Continuation<Unit>) (Continuation) new PerformCheckInventoryJob(this.manager, this.item, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PerformCheckInventoryJob) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                // Set before the call, so that a resumption enters case 1 instead of calling
                // preloadUnit a second time.
                this.label = 1;
                if (CachePreloadKt.preloadUnit(this.manager, this.item, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                return Unit.INSTANCE;
            case 1:
                // Rethrows a failure of preloadUnit delivered on resume.
                ResultKt.throwOnFailure($result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
