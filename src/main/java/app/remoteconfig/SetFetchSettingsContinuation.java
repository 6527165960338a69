/*
 * Holds the suspended state for owner.fetchConfig: a Lock, a FetchIntervals and an index, beside
 * the resume value and label. On resume it stores the value, sets the top bit of label, and calls
 * fetchConfig with null and this object, returning whatever fetchConfig returns.
 */
package app.remoteconfig;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sync.Lock;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
    c = "com.gitlab.cms.remoteconfig.CmsRemoteConfig",
    f = "CmsRemoteConfig.kt",
    l = {
        637,
        63
    },
    m = "setFetchSettings"
)
public final class SetFetchSettingsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigFetcher owner;

    public Lock lock;
    public FetchIntervals intervals;
    public int index;

    public SetFetchSettingsContinuation(ConfigFetcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchConfig(null, this);
    }
}
