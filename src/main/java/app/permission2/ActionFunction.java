/*
 * Wraps one fragment action, chosen by the integer code given at construction, as a no-argument
 * Kotlin function; each invoke switches on that code and acts on the owner fragment.
 */
package app.permission2;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionFunction implements Function0 {
   public final int action;
   public final FileSelectFragment owner;
 
   public ActionFunction(FileSelectFragment owner, int action) {
      super();
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      FileSelectFragment owner = this.owner;
      switch(this.action) {
         case 0: {
            Activity activity = owner.getActivity();
            if (activity != null) {
               activity.finish();
            }

            return Unit.INSTANCE;
         }
         case 2:
            // After the rewarded ad: saves the chosen entries.
            owner.decryptSelectShare();
            return Unit.INSTANCE;
         // Any code other than 0 and 2, such as 1, returns the view model's permission message
         // resource instead of Unit.
         default:
            return owner.getViewModel().permissionState.messageRes;
      }

   }
}
