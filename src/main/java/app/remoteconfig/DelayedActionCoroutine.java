package app.remoteconfig;

import app.attest.CommonText;
import app.continuation.Continuation2;
import app.coroutines.CoroutineSingletons;
import app.coroutines.context.ContextHolder;
import app.coroutines.context.DispatcherType;
import app.coroutines2.CacheManager;
import app.coroutines2.ContinuationBase;
import app.dispatch.CoroutineBuilders;
import app.dispatch.CoroutineScope;
import app.dispatch.DispatcherProvider;
import app.remoteconfig2.HttpFetchCoroutine;
import app.remoteconfig2.RemoteConfigClient;
import app.result.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CacheManager(
    c = "",
    f = "CmsRemoteConfig.kt",
    l = 366,
    m = "invokeSuspend"
)
public final class DelayedActionCoroutine extends ContinuationBase implements Function2 {
    public int label;
    public final ConfigFetcher owner;

    public final long startTime;
    public final long endTime;

    public DelayedActionCoroutine(ConfigFetcher owner, long startTime, long endTime,
            Continuation2<? super DelayedActionCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        DelayedActionCoroutine def = new DelayedActionCoroutine(owner, startTime, endTime, (Continuation2) continuation);
        return (Continuation2<Unit>) (Continuation2) def;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((DelayedActionCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj1))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                RemoteConfigClient client = owner.remoteSource;
                long start = startTime;
                long end = endTime;
                label = 1;
                // Read of the dispatcher holder; the value itself is not used
                ContextHolder ioContext = DispatcherProvider.IO;
                result = CoroutineBuilders.withContext(DispatcherType.IO,
                    new HttpFetchCoroutine(client, start, end, null),
                    this);
                if (result == outcome) {
                    return outcome;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(CommonText.decode(""));

        }
        return result;
    }
}
