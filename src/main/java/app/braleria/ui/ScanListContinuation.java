package app.braleria.ui;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.coroutines2.ContinuationImplBase;

public final class ScanListContinuation extends ContinuationImplBase {
    public int resumeState;
    public List items;
    public Object result;
    public final FileScanViewModel viewModel;

    public ScanListContinuation(FileScanViewModel viewModel, ContinuationImplBase continuationImplBase) {
        this.viewModel = viewModel;
        super(continuationImplBase);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // mark as resumed so the suspend function reuses this continuation
        this.resumeState |= 0x80000000;
        return FileScanViewModel.deleteSelected(viewModel, null, this);
    }
}
