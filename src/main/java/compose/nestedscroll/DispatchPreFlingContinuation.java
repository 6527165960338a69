/*
 * Resumption state for the suspending preFling call on a ScrollDispatcher: when resumed,
 * invokeSuspend keeps the result, sets the sign bit of label and calls preFling again with a zero
 * value and itself as the continuation.
 */
package compose.nestedscroll;

@coroutine.DebugInfo(c = "androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher", f = "NestedScrollModifier.kt", l = 203, m = "dispatchPreFling-QWom1Mo")
public final class DispatchPreFlingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ScrollDispatcher this$0;

    public DispatchPreFlingContinuation(ScrollDispatcher scrollDispatcher, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = scrollDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.preFling(0L, this);
    }
}
