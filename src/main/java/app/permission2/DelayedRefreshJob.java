/*
 * Suspend lambda that waits eight seconds and then tells the owner fragment to move to the next
 * screen. invokeSuspend is a resumable state machine: state 0 starts the delay and, if it
 * suspends, returns the suspension marker; the resumed call enters state 1, checks the result and
 * falls through to navigation.
 */
package app.permission2;

import app.attest.CommonText;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class DelayedRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public int state;
   public final FileSelectFragment owner;
 
   public DelayedRefreshJob(FileSelectFragment owner, Continuation<? super DelayedRefreshJob> continuation) {
      super(2, (Continuation)continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation)(new DelayedRefreshJob(this.owner, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((DelayedRefreshJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.state) {
         case 0:
            ResultKt.throwOnFailure(result);
         // state is set before delaying so the resumed call takes case 1; case 0 has no break and
         // flows straight into this step.
         this.state = 1;
         result = DelayKt.delay(8000L, this);
         if (result == coroutineSingletons) {
            return coroutineSingletons;
         }
         break;
      case 1:
         ResultKt.throwOnFailure(result);
         break;
      default:
         throw new IllegalStateException(CommonText.decode(""));
         
      }

      // Reached whether the delay suspended or not; a cancelled delay resumes with a failure, so
      // throwOnFailure rethrows and navigation is skipped.
      this.owner.navigateToNext();
      return Unit.INSTANCE;
   }


}
