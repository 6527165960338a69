/*
 * Keeps the intermediate values of MediaScanViewModel.scanDuplicates between suspensions and
 * re-enters that method when resumed.
 */
package app.dispatch2;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* Continuation state for MediaScanViewModel.scanDuplicates */
public final class StateContinuation extends ContinuationImpl {
    public int count;
    public List names;
    public final MediaScanViewModel owner;
    public ArrayList results;
    public Object resultValue;
    public int flags;
    public Job callback;

    public StateContinuation(final MediaScanViewModel owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull final Object resultValue) {
        this.resultValue = resultValue;
        // The delivered result is stored and bit 31 of flags (Integer.MIN_VALUE) is set before
        // re-entering scanDuplicates with a null first argument and this continuation.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.scanDuplicates(null, this);
    }
}
