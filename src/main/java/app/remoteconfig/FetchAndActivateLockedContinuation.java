/*
 * Holds the suspended state of owner.performFetch. It has slots for a count and an attempt number,
 * start, fetch and timeout times in milliseconds, the current and new RemoteConfigState, a fetch
 * status and a value. On resume it stores the value in result, sets the top bit of label, and
 * re-enters performFetch with this object, returning whatever that returns. A
 * RemoteConfigException from performFetch is not caught here.
 */
package app.remoteconfig;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.remoteconfig2.RemoteConfigState;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
    c = "com.gitlab.cms.remoteconfig.CmsRemoteConfig",
    f = "CmsRemoteConfig.kt",
    l = {
        248,
        260,
        271,
        278,
        285,
        297,
        334
    },
    m = "fetchAndActivateLocked"
)
public final class FetchAndActivateLockedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigFetcher owner;

    public int count;
    public int attempt;
    public long startTimeMillis;
    public RemoteConfigState state;
    public RemoteConfigState newState;
    public int fetchStatus;
    public Object value;
    public long fetchTimeMillis;
    public long timeoutMillis;

    public FetchAndActivateLockedContinuation(ConfigFetcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) throws RemoteConfigException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.performFetch(this);
    }
}
