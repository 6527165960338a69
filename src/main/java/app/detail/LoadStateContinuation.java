/*
 * Saves the progress of loadItems across its repository call and, when resumed, calls loadItems
 * again with itself so the method continues from the saved label.
 */
package app.detail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.home.LanguageMode;

/**
 * Continuation for loadItems.
 */
public final class LoadStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ListViewModel viewModel;

    // State kept across the suspension of loadItems
    public ListViewModel owner;
    public LanguageMode mode;

    public LoadStateContinuation(ListViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the high bit marks this as a resume, so loadItems reuses this object instead of
        // wrapping it; the null mode is replaced from the saved mode field.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadItems((LanguageMode) null, this);
    }
}
