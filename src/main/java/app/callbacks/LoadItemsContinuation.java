package app.callbacks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The state kept across the suspension of FilterViewModel.loadItems. */
public final class LoadItemsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilterViewModel viewModel;

    public LoadItemsContinuation(FilterViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadItems(this);
    }

    /**
     * Runs FilterViewModel.loadItems for a Kotlin caller: [completion] is the caller's own
     * continuation, which compiled suspend code always makes a ContinuationImpl.
     */
    public static Object loadItems(FilterViewModel viewModel, Continuation<Object> completion) {
        return viewModel.loadItems((ContinuationImpl) completion);
    }
}
