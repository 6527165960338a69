/*
 * Holds the suspended state of the owner's size-based scan and, when resumed, stores the incoming
 * result and re-enters scanBySize with itself, so the scan continues from its saved fields.
 */
package app.dispatch2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FilterContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public int state;
    public Job query;
    public List filters;
    public final MediaScanViewModel owner;

    public FilterContinuation(MediaScanViewModel scanViewModel, ContinuationImpl completion) {
        super(completion);

        owner = scanViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;

        // Only the sign bit is set and the lower bits stay intact, so a stored 3 becomes 3 |
        // Integer.MIN_VALUE.
        this.state |= Integer.MIN_VALUE;

        return this.owner.scanBySize(null, this);
    }
}
