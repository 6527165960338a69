package app.permission2;

import androidx.lifecycle.GVMSlWQS_2;
import androidx.lifecycle.GcRDs_2;

import app.attest.CommonText;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import app.edgetoedge.NavExtensionsKt;
import navigation.AppStateHolder;
import continuations.Continuation2;
import runtime.LazyHolder;
import runtime.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutinekit.CoroutineBuilders;
import coroutinekit.CoroutineScope;
import coroutinekit.Delays;
import coroutinekit.Job;

public final class MinDelayJob extends ContinuationBase implements Function2 {
   public long startTime;
   public int state;
   public final SplashFragment owner;
 
   public MinDelayJob(SplashFragment owner, Continuation2<? super MinDelayJob> continuation) {
      super(2, (Continuation2)continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation2<Unit> create(Object value, Continuation2<?> continuation) {
      return (Continuation2)(new MinDelayJob(this.owner, (Continuation2)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((MinDelayJob)this.create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      long start;
      switch (this.state) {
         case 0:
            ResultKt.throwOnFailure(result);
         start = System.currentTimeMillis();
         PermissionViewModel viewModel = (PermissionViewModel)((LazyHolder)this.owner.viewModelLazy).getValue();
         CoroutineBuilders.launch(GVMSlWQS_2.L(viewModel), null, null, new ViewModelCollectLambda(viewModel, null), 3);
         Job job = CoroutineBuilders.launch(GVMSlWQS_2.L(viewModel), null, null, new LoadAndPublishList(viewModel, null), 3);
         this.startTime = start;
         this.state = 1;
         if (job.join(this) == coroutineSingletons) {
            return coroutineSingletons;
         }
         break;
      case 1:
         start = this.startTime;
         ResultKt.throwOnFailure(result);
         break;
      case 2:
         ResultKt.throwOnFailure(result);
         NavExtensionsKt.registerListener(AppStateHolder.of(this.owner), GcRDs_2.L(this.owner), com.priratec.recovery.valuesper.R.id.b8);
         return Unit.INSTANCE;
      default:
         throw new IllegalStateException(CommonText.decode(""));

      }

      // keep the splash visible for at least two seconds
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed < 2000L) {
         this.startTime = start;
         this.state = 2;
         if (Delays.delay(2000L - elapsed, this) == coroutineSingletons) {
            return coroutineSingletons;
         }
      }

      NavExtensionsKt.registerListener(AppStateHolder.of(this.owner), GcRDs_2.L(this.owner), com.priratec.recovery.valuesper.R.id.b8);
      return Unit.INSTANCE;
   }

}
