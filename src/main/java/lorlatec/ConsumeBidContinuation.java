/*
 * Holds CacheManager.consumeBid's manager, its latest result and its step number, and calls
 * consumeBid again with itself when an awaited call resumes.
 */
package lorlatec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The state of CacheManager.consumeBid between its suspensions. */
public final class ConsumeBidContinuation extends ContinuationImpl {
    public final CacheManager manager;
    public Object result;
    public int label;

    public ConsumeBidContinuation(CacheManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Sets the sign bit while the step number stays in the lower bits, marking this call as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return this.manager.consumeBid(null, null, null, null, this);
    }
}
