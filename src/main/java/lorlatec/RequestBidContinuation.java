/*
 * Holds CacheManager.requestBid's manager, its result and its step number, and it re-enters
 * requestBid with itself on resume.
 */
package lorlatec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The state of CacheManager.requestBid between its suspensions. */
public final class RequestBidContinuation extends ContinuationImpl {
    public final CacheManager manager;
    public Object result;
    public int label;
    /**
     * Fields in which requestBid can keep a key, a StorageType and a ListenerBase across a
     * suspension.
     */
    public String key;
    public app.core2.StorageType storage;
    public app.events.ListenerBase listener;

    public RequestBidContinuation(CacheManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The sign bit flags a resumption without losing the step number.
        this.label |= Integer.MIN_VALUE;
        return this.manager.requestBid(null, null, null, this);
    }
}
