package app.braleria.ui;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanListContinuation extends ContinuationImpl {
    public int resumeState;
    public List items;
    public Object result;
    public final FileScanViewModel viewModel;

    public ScanListContinuation(FileScanViewModel viewModel, ContinuationImpl continuationImplBase) {
        super(continuationImplBase);
        this.viewModel = viewModel;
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
