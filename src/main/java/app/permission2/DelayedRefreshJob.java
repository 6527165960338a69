package app.permission2;

import app.attest.CommonText;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import continuations.Continuation2;
import runtime.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutinekit.CoroutineScope;
import coroutinekit.Delays;

public final class DelayedRefreshJob extends ContinuationBase implements Function2 {
   public int state;
   public final FileSelectFragment owner;
 
   public DelayedRefreshJob(FileSelectFragment owner, Continuation2<? super DelayedRefreshJob> continuation) {
      super(2, (Continuation2)continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation2<Unit> create(Object value, Continuation2<?> continuation) {
      return (Continuation2)(new DelayedRefreshJob(this.owner, (Continuation2)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((DelayedRefreshJob)this.create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.state) {
         case 0:
            ResultKt.throwOnFailure(result);
         this.state = 1;
         result = Delays.delay(8000L, this);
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

      this.owner.navigateToNext();
      return Unit.INSTANCE;
   }


}
