package app.recovery.files;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import concurrency.CoroutineScope;

import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import continuations.Continuation2;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;

import result.ResultKt;

public final class StartTaskCoroutine extends ContinuationBase implements Function2 {
   public int label;
   public final ResultsViewModel viewModel;

   public StartTaskCoroutine(ResultsViewModel viewModel, Continuation2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return (Continuation2)(new StartTaskCoroutine(this.viewModel, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((StartTaskCoroutine)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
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
         this.label = 1;
         if(CacheHolder.refresh(viewModel.repository, this) == suspended) {
            return suspended;
         }
      }

      return Unit.INSTANCE;
   }
}
