/*
 * Splash-screen coroutine that starts the view model's work, waits for the list load, pads the
 * wait to a two-second minimum and then registers the navigation listener for R.id.b8. Two
 * coroutines are launched in the view model's scope: ViewModelCollectLambda runs on its own, while
 * LoadAndPublishList is joined. startTime carries the start timestamp across the join suspension.
 * States 1 and 2 resume after the join and after the padding delay.
 */
package app.permission2;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwnerKt;

import app.attest.CommonText;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.edgetoedge.NavExtensionsKt;
import app.navigation.AppStateHolder;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;

public final class MinDelayJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public long startTime;
   public int state;
   public final SplashFragment owner;
 
   public MinDelayJob(SplashFragment owner, Continuation<? super MinDelayJob> continuation) {
      super(2, (Continuation)continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation)(new MinDelayJob(this.owner, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((MinDelayJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      long start;
      switch (this.state) {
         case 0:
            ResultKt.throwOnFailure(result);
         start = System.currentTimeMillis();
         PermissionViewModel viewModel = (PermissionViewModel)((Lazy)this.owner.viewModelLazy).getValue();
         // This job is not kept, so the splash never waits for it.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewModelCollectLambda(viewModel, null));
         Job job = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAndPublishList(viewModel, null));
         this.startTime = start;
         this.state = 1;
         // join suspends until the list load completes; the start time is already saved so case 1
         // can restore it.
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
         // Reached after the padding delay suspended and resumed; registers the same listener as
         // the non-suspending path below.
         NavExtensionsKt.registerListener(AppStateHolder.of(this.owner), LifecycleOwnerKt.getLifecycleScope(this.owner), com.priratec.recovery.valuesper.R.id.b8);
         return Unit.INSTANCE;
      default:
         throw new IllegalStateException(CommonText.decode(""));

      }

      // keep the splash visible for at least two seconds
      long elapsed = System.currentTimeMillis() - start;
      // Example: a load of 500 ms gives elapsed 500 and a further delay of 1500 ms; a load of 2500
      // ms skips the delay.
      if (elapsed < 2000L) {
         this.startTime = start;
         this.state = 2;
         if (DelayKt.delay(2000L - elapsed, this) == coroutineSingletons) {
            return coroutineSingletons;
         }
      }

      NavExtensionsKt.registerListener(AppStateHolder.of(this.owner), LifecycleOwnerKt.getLifecycleScope(this.owner), com.priratec.recovery.valuesper.R.id.b8);
      return Unit.INSTANCE;
   }

}
