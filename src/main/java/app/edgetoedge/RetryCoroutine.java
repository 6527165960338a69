/*
 * A coroutine body that asks a NavigationService to retry with a stored count. It catches any
 * exception so the coroutine still completes with Unit. It never suspends: invoke creates a fresh
 * instance and runs invokeSuspend once.
 */
package app.edgetoedge;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.NavigationService;

import kotlin.ResultKt;

public final class RetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int retryCount;
    public final NavigationService service;

    public RetryCoroutine(NavigationService service, int retryCount, Continuation<? super RetryCoroutine> completion) {
        super(2, (Continuation) completion);
        this.service = service;
        this.retryCount = retryCount;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run gets its own instance carrying the same service and count.
        return (Continuation<Unit>) (Continuation) new RetryCoroutine(this.service, this.retryCount, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RetryCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before the retry is attempted.
        ResultKt.throwOnFailure(result);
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
