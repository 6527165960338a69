package app.dispatch2;

import java.util.ArrayList;
import java.util.List;

import app.coroutines2.ContinuationImplBase;
import app.scope.JobHolder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* Continuation state for MediaScanViewModel.scanDuplicates */
public final class StateContinuation extends ContinuationImplBase {
    public int count;
    public List names;
    public final MediaScanViewModel owner;
    public ArrayList results;
    public Object resultValue;
    public int flags;
    public JobHolder callback;

    public StateContinuation(final MediaScanViewModel owner, final ContinuationImplBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull final Object resultValue) {
        this.resultValue = resultValue;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.scanDuplicates(null, this);
    }
}
