package app.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.cache.model.CacheEvent;
import app.cache.model.CacheEventKind;
import app.cache.model.CacheInfo;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import app.photo.flow.ResultCallback;
import app.continuation.Continuation2;
import app.result.ResultKt;

public final class EmitProgressUpdate extends ContinuationBase implements Function2 {
    public final ResultCallback emitter;
    public Object value;

    public EmitProgressUpdate(ResultCallback emit, Continuation2 continuation) {
        super(2, continuation);
        this.emitter = emit;
    }

    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        EmitProgressUpdate action = new EmitProgressUpdate(this.emitter, continuation);
        action.value = obj;
        return (Continuation2) action;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((EmitProgressUpdate) create((CacheInfo) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CacheInfo currentPackage = (CacheInfo) this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CacheEvent event = new CacheEvent(CacheEventKind.PROGRESS, currentPackage);
        this.emitter.invoke(event);
        return Unit.INSTANCE;
    }
}
