/*
 * Wraps one CacheInfo in a CacheEvent of kind ENTRY and passes it to a ResultCallback. create puts
 * the incoming CacheInfo into value on a new instance, and invoke runs that instance straight
 * away. Each call therefore emits exactly one event and returns Unit without suspending.
 */
package app.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.cache.model.CacheEvent;
import app.cache.model.CacheEventKind;
import app.cache.model.CacheInfo;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.photo.flow.ResultCallback;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class EmitEntryFound extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultCallback emitter;
    public Object value;

    public EmitEntryFound(ResultCallback emit, Continuation continuation) {
        super(2, continuation);
        this.emitter = emit;
    }

    /**
     * value carries the argument from create to invokeSuspend. It is set only on the new instance,
     * so the receiver's own value stays as it was.
     */
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        EmitEntryFound action = new EmitEntryFound(this.emitter, continuation);
        action.value = obj;
        return (Continuation) action;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((EmitEntryFound) (Object) create((CacheInfo) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CacheInfo file = (CacheInfo) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The CacheInfo is passed into the event as it stands, without a copy or a check here.
        CacheEvent event = new CacheEvent(CacheEventKind.ENTRY, file);
        this.emitter.invoke(event);
        return Unit.INSTANCE;
    }
}
