/*
 * Coroutine body that shows a confirmation dialog at most once per view model. It sets the pending
 * flag, tracks an event with a fresh LogBuffer's lines, then suspends in
 * LayoutHelper.awaitConfirmDefault with the view model's preferences and the activity. The outcome
 * is posted to navigation, and a second event with the same lines is tracked when the outcome is
 * non-null.
 */
package app.recovery.files;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.attest.AttestationHelper;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import calsaRel.LayoutHelper;
import app.logging.LogBuffer;

import kotlin.ResultKt;

public final class ShowOnceDialogAction extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Keeps the buffer's lines across the suspension point; on resume in state 1 they are read back
    * from here.
    */
   public List items;
   public int label;
   public final ResultsViewModel viewModel;
   public final FragmentActivity activity;

   public ShowOnceDialogAction(ResultsViewModel viewModel, FragmentActivity activity, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.label;
      ResultsViewModel viewModel = this.viewModel;
      AnalyticsTracker tracker = viewModel.tracker;
      List lines;
      if(state != 0) {
         if(state != 1) {
            throw new IllegalStateException(AttestationHelper.decode(""));
         }

         lines = (List)this.items;
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         // Only shown once per view model.
         if(viewModel.pending) {
            return Unit.INSTANCE;
         }

         // The flag is set before suspending, so a second launch while the dialog is still open
         // returns at once instead of showing it again.
         viewModel.pending = true;
         LogBuffer buffer = new LogBuffer();
         buffer.append(AttestationHelper.decode(""));
         ArrayList bufferLines = buffer.lines;
         tracker.trackEvent(AttestationHelper.decode(""), bufferLines);
         String tag = AttestationHelper.decode("");
         this.items = bufferLines;
         this.label = 1;
         FragmentActivity activity = this.activity;
         // label is already 1 here; if this call suspends, the resumed call takes the state-1
         // branch and recovers the lines from items.
         Object dialogOutcome = LayoutHelper.awaitConfirmDefault(viewModel.preferences, activity, tag, this);
         if(dialogOutcome == suspended) {
            return suspended;
         }

         lines = bufferLines;
         result = dialogOutcome;
      }

      DialogResult dialogResult = (DialogResult)result;
      // A null outcome is still posted to navigation, but no second event is tracked for it.
      viewModel.navigation.postValue(dialogResult);
      if(dialogResult != null) {
         tracker.trackEvent(AttestationHelper.decode(""), lines);
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ShowOnceDialogAction(this.viewModel, this.activity, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ShowOnceDialogAction) (Object) this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
