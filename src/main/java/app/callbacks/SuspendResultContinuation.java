/*
 * Continuation for FilterViewModel.loadItems: when resumed, it keeps the result and calls
 * loadItems again with itself, so loadItems can continue from the step recorded in label.
 */
package app.callbacks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuspendResultContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FilterViewModel this$0;

   public SuspendResultContinuation(FilterViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // high bit marks this continuation as being resumed
      this.label |= -2147483648;
      return this.this$0.loadItems(this);
   }
}
