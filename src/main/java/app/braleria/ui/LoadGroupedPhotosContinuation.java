/*
 * The continuation object of the suspending FileScanViewModel.loadGroupedPhotos. It holds the view
 * model, the result and the state label, and on resume re-enters that function with itself.
 */
package app.braleria.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadGroupedPhotosContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FileScanViewModel viewModel;

    public LoadGroupedPhotosContinuation(FileScanViewModel viewModel, kotlin.coroutines.Continuation continuationImplBase) {
        super(continuationImplBase);
        this.viewModel = viewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // mark as resumed so the suspend function reuses this continuation
        this.label |= 0x80000000;
        // The call answers either the final value or a suspension marker, and invokeSuspend passes
        // up whichever it gets.
        return FileScanViewModel.loadGroupedPhotos(viewModel, this);
    }
}
