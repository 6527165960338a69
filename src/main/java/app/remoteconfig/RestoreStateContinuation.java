/*
 * Holds the suspended state of owner.loadState: only a resume value and a label. On resume it
 * stores the value and sets the top bit of label, which lets the re-entered call tell a resume
 * from a fresh call. It then calls loadState with this object and returns its result.
 */
package app.remoteconfig;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
    c = "com.gitlab.cms.remoteconfig.CmsRemoteConfig",
    f = "CmsRemoteConfig.kt",
    l = 147,
    m = "restoreStateLocked"
)
public final class RestoreStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigFetcher owner;

    public RestoreStateContinuation(ConfigFetcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadState(this);
    }
}
