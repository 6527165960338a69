/*
 * Holds CacheManager.selectBid's manager, its latest result and its step number, and it calls
 * selectBid again with itself when resumed.
 */
package lorlatec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The state of CacheManager.selectBid between its suspensions. */
public final class SelectBidContinuation extends ContinuationImpl {
    public final CacheManager manager;
    public Object result;
    public int label;

    public SelectBidContinuation(CacheManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The sign bit marks this call as a resumption; the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.manager.selectBid(null, null, null, null, this);
    }
}
