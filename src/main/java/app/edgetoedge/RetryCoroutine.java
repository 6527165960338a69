package app.edgetoedge;

import app.continuation.Continuation2;

import app.coroutines.SuspendState;

import app.coroutines2.ContinuationBase;

import async.TaskScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.NavigationService;

import outcome.OutcomeChecks;

public final class RetryCoroutine extends ContinuationBase implements Function2 {

    public final int retryCount;
    public final NavigationService service;

    public RetryCoroutine(NavigationService service, int retryCount, Continuation2<? super RetryCoroutine> completion) {
        super(2, (Continuation2) completion);
        this.service = service;
        this.retryCount = retryCount;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new RetryCoroutine(this.service, this.retryCount, (Continuation2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RetryCoroutine) (Object) this.create((TaskScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        OutcomeChecks.checkFailure(result);
        NavigationService service = this.service;
        int code = this.retryCount;

        try {
            service.retry(code);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
