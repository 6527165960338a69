package app.braleria.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.coroutines2.ContinuationImplBase;

public final class ScanQueryContinuation extends ContinuationImplBase {
    public Object result;
    public int resumeState;
    public final FileScanViewModel viewModel;

    public ScanQueryContinuation(FileScanViewModel viewModel, ContinuationImplBase continuationImplBase) {
        this.viewModel = viewModel;
        super(continuationImplBase);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // mark as resumed so the suspend function reuses this continuation
        this.resumeState |= 0x80000000;
        return FileScanViewModel.reloadItems(viewModel, this);
    }
}
