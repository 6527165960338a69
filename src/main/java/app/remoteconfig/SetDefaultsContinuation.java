/*
 * Holds the suspended state of owner.setDefaults: a Lock, the defaults map and an index, beside
 * the resume value and label. On resume it stores the value, sets the top bit of label, and calls
 * setDefaults again with null and this object, returning its result.
 */
package app.remoteconfig;

import java.util.Map;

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
        74
    },
    m = "setDefaults"
)
public final class SetDefaultsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigFetcher owner;

    public Lock lock;
    public Map defaults;
    public int index;

    public SetDefaultsContinuation(ConfigFetcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.setDefaults(null, this);
    }
}
