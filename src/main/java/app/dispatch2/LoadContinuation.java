/*
 * Keeps the suspended state of the owner's date-based scan, such as the item lists, page and query
 * job, and on resume records the result and calls scanByDate again with itself as the
 * continuation.
 */
package app.dispatch2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadContinuation extends ContinuationImpl {
    public List items;
    public List pending;
    public int page;
    public Object result;
    public Job query;
    public int state;
    public final MediaScanViewModel owner;

    public LoadContinuation(MediaScanViewModel scanViewModel, ContinuationImpl completion) {
        super(completion);
        owner = scanViewModel;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object outcome) {
        result = outcome;
        // Only the high bit is set, so a stored value like 2 keeps its low 31 bits when the flag
        // is added.
        state |= Integer.MIN_VALUE;
        return owner.scanByDate(null, this);
    }
}
