/*
 * Runs one HTTP fetch of the owner's remote source for the range startTime to endTime, as a
 * two-argument suspend lambda. invoke builds a fresh copy through create and starts it with Unit.
 * invokeSuspend hands an HttpFetchCoroutine to withContext on the IO dispatcher and returns its
 * result. The label field carries progress, so the same object can be re-entered once withContext
 * resumes it.
 */
package app.remoteconfig;

import app.attest.CommonText;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.remoteconfig2.HttpFetchCoroutine;
import app.remoteconfig2.RemoteConfigClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c = "",
    f = "CmsRemoteConfig.kt",
    l = 366,
    m = "invokeSuspend"
)
public final class DelayedActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the first run and 1 once the fetch has been launched; any other value falls to the
     * branch that throws IllegalStateException.
     */
    public int label;
    public final ConfigFetcher owner;

    public final long startTime;
    public final long endTime;

    public DelayedActionCoroutine(ConfigFetcher owner, long startTime, long endTime,
            Continuation<? super DelayedActionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        DelayedActionCoroutine def = new DelayedActionCoroutine(owner, startTime, endTime, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) def;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((DelayedActionCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj1))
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
                // Set before withContext is called: if that call suspends, the resume re-enters
                // invokeSuspend, and label 1 sends it to the branch that only checks the outcome.
                label = 1;
                // Read of the dispatcher holder; the value itself is not used
                CoroutineDispatcher ioContext = Dispatchers.getDefault();
                result = BuildersKt.withContext(Dispatchers.getIO(),
                    new HttpFetchCoroutine(client, start, end, null),
                    this);
                // withContext returns COROUTINE_SUSPENDED while the fetch is still running; the
                // marker is passed up unchanged so the caller suspends too.
                if (result == outcome) {
                    return outcome;
                }
                break;
            case 1:
                // On the resumed path this throws if the fetch failed; otherwise the value in
                // result is returned as is.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(CommonText.decode(""));

        }
        return result;
    }
}
