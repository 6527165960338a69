/*
 * Holds CacheManager.preloadAds' manager, its latest result and its step number. On resume it
 * calls the static preloadAds with that manager and itself.
 */
package lorlatec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The state of CacheManager.preloadAds between its suspensions. */
public final class PreloadContinuation extends ContinuationImpl {
    public final CacheManager manager;
    public Object result;
    public int label;

    public PreloadContinuation(CacheManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The sign bit marks a resumption; the step number keeps the lower bits.
        this.label |= Integer.MIN_VALUE;
        return CacheManager.preloadAds(this.manager, this);
    }
}
