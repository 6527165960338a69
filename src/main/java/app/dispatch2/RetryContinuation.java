/*
 * Continuation that MediaScanViewModel.scanByType resumes through: invokeSuspend saves the value
 * it was resumed with in result and calls scanByType again with this same object, so the remaining
 * fields stay with it between those calls.
 */
package app.dispatch2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class RetryContinuation extends ContinuationImpl {
    public final MediaScanViewModel owner;

    public Object result;

    public int flags;

    public Job job;

    public List pending;

    public int mode;

    public RetryContinuation(final MediaScanViewModel owner, final ContinuationImpl continuationImplBase) {
        super(continuationImplBase);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // Sign bit tells scanByType that it is being resumed
        this.flags |= Integer.MIN_VALUE;
        return this.owner.scanByType(null, this);
    }
}
