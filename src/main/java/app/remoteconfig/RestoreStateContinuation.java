package app.remoteconfig;

import app.coroutines2.CacheManager;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@CacheManager(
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
