/*
 * Holds the suspended state of owner.handleFetchError: the resume value, a label, and slots for
 * the attempt, cause and state. On resume it stores the value, sets the top bit of label, and
 * calls handleFetchError with nulls, false and this object. The value that call returns is not
 * passed on; COROUTINE_SUSPENDED is returned in every case.
 */
package app.remoteconfig;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.remoteconfig2.RemoteConfigState;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
    c = "com.gitlab.cms.remoteconfig.CmsRemoteConfig",
    f = "CmsRemoteConfig.kt",
    l = 392,
    m = "failFetch"
)
public final class FailFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigFetcher owner;

    public ConfigFetcher.ConfigFetcherFactory.FetchAttempt attempt;
    public Throwable cause;
    public RemoteConfigState state;

    public FailFetchContinuation(ConfigFetcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        owner.handleFetchError(null, null, null, false, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
