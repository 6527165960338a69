/*
 * Awaits a dialog result from LayoutHelper.awaitDialogResult for the given activity and posts it
 * to the view model's dialogLiveData. It logs one analytics event before the await and another
 * when the result is non-null. No busy flag is checked, so every launch logs and awaits. The log
 * lines are kept in items across the suspension so the second event sends the same lines.
 */
package app.permission2;

import androidx.fragment.app.FragmentActivity;

import app.attest.CommonText;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.LogBuffer;
import kotlin.coroutines.Continuation;
import calsaRel.LayoutHelper;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowDialogResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public List items;
   public int state;
   public final PermissionViewModel owner;
   public final FragmentActivity activity;
 
   public ShowDialogResultJob(PermissionViewModel owner, FragmentActivity activity, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.activity = activity;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation)(new ShowDialogResultJob(this.owner, this.activity, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ShowDialogResultJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      AnalyticsTracker tracker = this.owner.logger;
      List list;
      switch (this.state) {
         case 0:
            ResultKt.throwOnFailure(result);
         
         LogBuffer buffer = new LogBuffer();
         buffer.append(CommonText.decode(""));
         ArrayList lines = buffer.lines;
         tracker.addEntries(CommonText.decode(""), lines);
         String key = CommonText.decode("");
         // Saved before suspending because the local lines are lost when the call returns the
         // suspension marker; case 1 reads them back.
         this.items = lines;
         this.state = 1;
         result = LayoutHelper.awaitDialogResult(this.owner.config, this.activity, key, this);
         if (result == coroutineSingletons) {
            return coroutineSingletons;
         }
         list = lines;
         break;
      case 1:
         list = this.items;

         ResultKt.throwOnFailure(result);
         break;
      default:
         throw new IllegalStateException(CommonText.decode(""));
         
      }

      DialogResult dialogResult = (DialogResult)result;
      // A null result skips the second event yet is still posted, so observers receive null.
      if (dialogResult != null) {
         tracker.addEntries(CommonText.decode(""), list);
      }

      // postValue may be called from any thread; several posts made before the main thread runs
      // can be merged into the last value.
      this.owner.dialogLiveData.postValue(dialogResult);
      return Unit.INSTANCE;
   }

}
