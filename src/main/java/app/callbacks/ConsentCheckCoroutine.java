package app.callbacks;

import app.attest.CommonText;
import app.continuation.SuspendContinuation;
import app.coroutines.SuspendMarker;
import app.coroutines2.ContinuationBase;
import app.lang.ResultSupport;
import app.permission.PermissionDialogFragment;
import app.scope.TaskScope;
import app.state.AppStateHolder;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConsentCheckCoroutine extends ContinuationBase implements Function2 {
   public int label;
   public final HomeFragment this$0;

   public ConsentCheckCoroutine(HomeFragment fragment, SuspendContinuation<? super ConsentCheckCoroutine> completion) {
      super(2, (SuspendContinuation) completion);
      this.this$0 = fragment;
   }

   @Override
   public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> completion) {
      return (SuspendContinuation<Unit>) (SuspendContinuation) new ConsentCheckCoroutine(this.this$0,
            (SuspendContinuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ConsentCheckCoroutine) (Object) this.create((TaskScope) scope, (SuspendContinuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
      int state = this.label;
      HomeFragment fragment = this.this$0;
      if (state != 0) {
         if (state != 1) {
            throw new IllegalStateException(CommonText.decode(""));
         }

         ResultSupport.throwOnFailure(result);
      } else {
         ResultSupport.throwOnFailure(result);
         PermissionDialogFragment checker = fragment.permissionChecker;
         FragmentActivity activity = fragment.requireActivity();
         this.label = 1;
         result = checker.requestPermissions(activity, this);
         if (result == suspended) {
            return suspended;
         }
      }

      // navigate on only once the permission request was granted
      if ((Boolean) result) {
         AppStateHolder.from(fragment).navigate(com.priratec.recovery.valuesper.R.id.o8);
      }

      return Unit.INSTANCE;
   }
}
