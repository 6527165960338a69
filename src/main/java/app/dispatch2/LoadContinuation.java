package app.dispatch2;

import app.coroutines2.ContinuationImplBase;
import jobs.JobHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadContinuation extends ContinuationImplBase {
    public List items;
    public List pending;
    public int page;
    public Object result;
    public JobHolder query;
    public int state;
    public final MediaScanViewModel owner;

    public LoadContinuation(MediaScanViewModel scanViewModel, ContinuationImplBase completion) {
        super(completion);
        owner = scanViewModel;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object outcome) {
        result = outcome;
        state |= Integer.MIN_VALUE;
        return owner.scanByDate(null, this);
    }
}
