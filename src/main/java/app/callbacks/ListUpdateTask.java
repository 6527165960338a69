/*
 * Stores a list of items under a decoded key in a view model's store when invoked, so the write
 * can be handed around as a Function0 and run later. kind picks which of three view model types
 * owns the store.
 */
package app.callbacks;

import app.attest.CommonText;
import app.detail.ListViewModel;
import app.dispatch2.GalleryViewModel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListUpdateTask implements Function0 {
   /**
    * 0 selects RecoveryStateViewModel, 1 GalleryViewModel, and any other value ListViewModel;
    * owner must be of that type or the cast fails.
    */
   public final int kind;
   public final ViewModel owner;
   public final ArrayList items;

   public ListUpdateTask(ViewModel owner, ArrayList items, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            RecoveryStateViewModel state = (RecoveryStateViewModel)this.owner;
            String stateKey = CommonText.decode("");
            ArrayList stateItems = this.items;
            // Each branch hands over the list reference captured at construction, so later changes
            // to that list are seen through the store.
            state.repository.put(stateKey, stateItems);
            break;
         case 1:
            GalleryViewModel gallery = (GalleryViewModel)this.owner;
            String galleryKey = CommonText.decode("");
            ArrayList galleryItems = this.items;
            gallery.repository.put(galleryKey, galleryItems);
            break;
         default:
            ListViewModel list = (ListViewModel)this.owner;
            String listKey = CommonText.decode("");
            ArrayList listItems = this.items;
            list.settings.put(listKey, listItems);
      }

      return Unit.INSTANCE;
   }
}
