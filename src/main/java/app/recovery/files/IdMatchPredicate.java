/*
 * Predicate that FileListRefresher passes to removeAll to pick out the entries for the same item
 * as the one acted on. Both variant branches return the same comparison.
 */
package app.recovery.files;

import kotlin.jvm.functions.Function1;

import share.model.ShareContent;

// Matches items whose createdAt equals the target's.
public final class IdMatchPredicate implements Function1 {
   public final int variant;
   public final ShareContent target;

   public IdMatchPredicate(ShareContent target, int variant) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      int variant = this.variant;
      ShareContent item = (ShareContent)value;
      switch(variant) {
         case 0:
            return item.createdAt == this.target.createdAt;
         default:
            return item.createdAt == this.target.createdAt;
      }
   }
}
