/*
 * A suspend block for withContext that answers whether one ad unit may be requested now by asking
 * CanRequestContinuationKt.canRequest. create builds a fresh block with the same unit and limiter,
 * invoke creates one and runs it, and invokeSuspend steps through two states kept in label.
 */
package ads.revenue;

import app.core2.FontCacheKey;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The waterfall's request gate for one ad unit as a block for withContext: whether the unit may
 * be requested now (CanRequestContinuationKt.canRequest).
 */
public final class CanRequestContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FontCacheKey source;
    public final AdRequestLimiterKt limiter;
    /**
     * Resume point: 0 on the first run, 1 once canRequest has been called.
     */
    public int label;

    public CanRequestContinuation(FontCacheKey source, AdRequestLimiterKt limiter, Continuation completion) {
        super(2, completion);
        this.source = source;
        this.limiter = limiter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CanRequestContinuation(this.source, this.limiter, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CanRequestContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure($result);
                // Set before the call, so that if canRequest suspends, the later resume lands in
                // case 1.
                this.label = 1;
                Object allowed = CanRequestContinuationKt.canRequest(this.source, this);
                // A suspension passes the marker up; the answer then comes back as $result in case
                // 1.
                if (allowed == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                return allowed;
            }
            // After a suspension, the resumed value is canRequest's answer and is returned
            // unchanged, or its failure is rethrown.
            case 1:
                ResultKt.throwOnFailure($result);
                return $result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
