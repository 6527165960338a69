/*
 * Continuation state for ImageIndexer.buildIndex. On resume it stores the outcome and sets the
 * sign bit of label. It then calls buildIndex again with itself, so that call can carry on from
 * the step recorded in label.
 */
package solreTo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public CacheSnapshot snapshot;
    public Object result;
    public final ImageIndexer owner;

    public LoadContinuation(ImageIndexer photoIndexer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = photoIndexer;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        Object loaded = ImageIndexer.buildIndex(owner, null, null, null, this);
        return loaded;
    }
}
