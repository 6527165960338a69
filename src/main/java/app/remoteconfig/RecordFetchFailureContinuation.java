/*
 * Holds the suspended state of owner.recordFailure, with a failure time and a RemoteConfigState
 * slot beside the resume value and label. On resume it stores the value, sets the top bit of
 * label, and calls recordFailure again with null and this object, returning its result.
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
    l = 376,
    m = "recordFetchFailure"
)
public final class RecordFetchFailureContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigFetcher owner;

    public long failureTime;
    public RemoteConfigState state;

    public RecordFetchFailureContinuation(ConfigFetcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.recordFailure(null, this);
    }
}
