/*
 * Resumption state for the suspending postFling call on a ScrollDispatcher: when resumed,
 * invokeSuspend keeps the result, sets the sign bit of label and calls postFling again with two
 * zero values and itself as the continuation.
 */
package compose.nestedscroll;

@coroutine.DebugInfo(c = "androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher", f = "NestedScrollModifier.kt", l = 218, m = "dispatchPostFling-RZ2iAVY")
public final class DispatchPostFlingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ScrollDispatcher this$0;

    public DispatchPostFlingContinuation(ScrollDispatcher scrollDispatcher, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = scrollDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.postFling(0L, 0L, this);
    }
}
