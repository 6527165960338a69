/*
 * Asks for permissions from the home screen and moves on to the next screen once they are granted,
 * written as a suspend-lambda state machine. create builds a fresh instance bound to the same
 * fragment, invoke runs it from the start, and invokeSuspend advances by label: 0 starts the
 * permission request, 1 resumes with its answer.
 */
package app.callbacks;

import app.attest.CommonText;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.permission.PermissionDialogFragment;
import kotlinx.coroutines.CoroutineScope;
import app.state.AppStateHolder;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConsentCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   /**
    * Fragment whose permission checker and activity are used, and from which navigation starts.
    */
   public final HomeFragment this$0;

   public ConsentCheckCoroutine(HomeFragment fragment, Continuation<? super ConsentCheckCoroutine> completion) {
      super(2, (Continuation) completion);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ConsentCheckCoroutine(this.this$0,
            (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ConsentCheckCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.label;
      HomeFragment fragment = this.this$0;
      // Label 1 means we are resuming after requestPermissions suspended, with its answer passed
      // in as result; any other nonzero label is an invalid resume and throws.
      if (state != 0) {
         if (state != 1) {
            throw new IllegalStateException(CommonText.decode(""));
         }

         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         PermissionDialogFragment checker = fragment.permissionChecker;
         FragmentActivity activity = fragment.requireActivity();
         // Label is set to 1 before the call so that, if it suspends, the next invokeSuspend
         // continues at the resume branch instead of requesting again.
         this.label = 1;
         result = checker.requestPermissions(activity, this);
         if (result == suspended) {
            return suspended;
         }
      }

      // navigate on only once the permission request was granted
      if ((Boolean) result) {
         // A false answer skips this and leaves the user on the home screen.
         AppStateHolder.from(fragment).navigate(com.priratec.recovery.valuesper.R.id.o8);
      }

      return Unit.INSTANCE;
   }
}
