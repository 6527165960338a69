package app.dispatch2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.coroutines2.ContinuationImplBase;
import scope.JobHolder;

public final class RetryContinuation extends ContinuationImplBase {
    public final MediaScanViewModel owner;

    public Object result;

    public int flags;

    public JobHolder job;

    public List pending;

    public int mode;

    public RetryContinuation(final MediaScanViewModel owner, final ContinuationImplBase continuationImplBase) {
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
