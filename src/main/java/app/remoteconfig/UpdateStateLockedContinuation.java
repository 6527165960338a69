/*
 * Holds the suspended state of owner.updateState: a one-argument transform function and a
 * RemoteConfigState, beside the resume value and label. On resume it stores the value, sets the
 * top bit of label, and calls updateState again with null and this object, returning its result.
 */
package app.remoteconfig;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.remoteconfig2.RemoteConfigState;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
    c = "com.gitlab.cms.remoteconfig.CmsRemoteConfig",
    f = "CmsRemoteConfig.kt",
    l = {
        192,
        195
    },
    m = "updateStateLocked"
)
public final class UpdateStateLockedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigFetcher owner;

    public Function1 transform;
    public RemoteConfigState state;

    public UpdateStateLockedContinuation(ConfigFetcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.updateState(null, this);
    }
}
