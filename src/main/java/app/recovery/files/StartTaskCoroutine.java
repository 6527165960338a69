/*
 * Coroutine body that calls CacheHolder.refresh on the view model's repository and completes with
 * Unit, ignoring any value refresh returns. It has one suspension point: label 0 makes the call,
 * label 1 only rethrows a failure carried in the resumed result, and any other label throws.
 */
package app.recovery.files;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class StartTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final ResultsViewModel viewModel;

   public StartTaskCoroutine(ResultsViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new StartTaskCoroutine(this.viewModel, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // invoke builds a fresh instance through create and runs it, so each launch starts at label
      // 0 with its own state.
      return ((StartTaskCoroutine) (Object) this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      if(this.label != 0) {
         if(this.label != 1) {
            throw new IllegalStateException(AttestationHelper.decode(""));
         } else {
            ResultKt.throwOnFailure(result);
         }
      } else {
         ResultKt.throwOnFailure(result);
         ResultsViewModel viewModel = this.viewModel;
         // label must be 1 before the call so that, if refresh suspends, resumption lands in the
         // branch that only checks the result instead of calling refresh again.
         this.label = 1;
         if(CacheHolder.refresh(viewModel.repository, this) == suspended) {
            return suspended;
         }
      }

      return Unit.INSTANCE;
   }
}
