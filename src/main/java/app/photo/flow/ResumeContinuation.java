/*
 * Continuation for ScanViewModel.runScan that holds the values the function keeps across
 * suspension: the items, the saved view model, a timestamp and its state label.
 */
package app.photo.flow;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public List items;

    public ScanViewModel savedViewModel;

    public long timestamp;

    public int label;

    public final ScanViewModel this_;

    public ResumeContinuation(ScanViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this_ = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The label's top bit is set before this continuation is passed back into runScan, which
        // reads its saved state from these fields.
        this.label |= 0x80000000;
        return ScanViewModel.runScan(this_, null, null, this);
    }
}
