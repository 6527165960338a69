/*
 * Keeps FileScanViewModel.deleteSelected's state across its suspensions: the step reached in
 * label, a saved list and the value handed back on resumption. invokeSuspend records that value,
 * flags label, and reenters deleteSelected with this object so that the deletion goes on from the
 * saved step.
 */
package app.braleria.ui;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemovePhotosContinuation extends ContinuationImpl {
    public int label;
    public List savedList;
    public Object result;
    public final FileScanViewModel viewModel;

    public RemovePhotosContinuation(FileScanViewModel viewModel, kotlin.coroutines.Continuation continuationImplBase) {
        super(continuationImplBase);
        this.viewModel = viewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // mark as resumed so the suspend function reuses this continuation
        this.label |= 0x80000000;
        return FileScanViewModel.deleteSelected(viewModel, null, this);
    }
}
