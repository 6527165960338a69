/*
 * Coroutine body that removes one item from the view model's results. It sets loading, clears the
 * selected item and runs a ScanSessionRequest for the item's createdAt on the IO dispatcher. If
 * the request returns true, every entry in selections with that createdAt is removed. It then
 * waits two seconds, clears loading and publishes a copy of selections to itemsData. label records
 * where to resume: 0 at start, 1 after the request, 2 after the delay.
 */
package app.recovery.files;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import app.background2.ScanSessionRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import share.model.ShareContent;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;

// Runs the request for the item, drops matching entries from the list when it succeeds,
// waits two seconds and then publishes the list again.
public final class FileListRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Resume point of the state machine; any value other than 0, 1 or 2 throws on entry.
    */
   public int label;
   public final ResultsViewModel viewModel;
   public final ShareContent selectedItem;

   public FileListRefresher(ResultsViewModel viewModel, ShareContent selectedItem, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.selectedItem = selectedItem;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.label;
      ShareContent item = this.selectedItem;
      ResultsViewModel viewModel = this.viewModel;
      ArrayList selections = viewModel.selections;
      MutableLiveData isLoading = viewModel.isLoading;
      if(state != 0) {
         if(state != 1) {
            if(state != 2) {
               throw new IllegalStateException(AttestationHelper.decode(""));
            }

            // Resumed after the delay, so only the final loading reset and publish remain.
            ResultKt.throwOnFailure(result);
            isLoading.setValue(Boolean.FALSE);
            viewModel.itemsData.setValue(CollectionsKt.toList(selections));
            return Unit.INSTANCE;
         }

         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         // setValue must run on the main thread; the view model scope dispatches there, and
         // withContext returns here after the IO work.
         isLoading.setValue(Boolean.TRUE);
         viewModel.selectedItem.setValue(null);
         // label is set before the suspending call so that, on resume, the state-1 branch falls
         // through to the result check below.
         this.label = 1;
         CacheHolder repository = viewModel.repository;
         CoroutineDispatcher holder = Dispatchers.getDefault();
         result = BuildersKt.withContext(Dispatchers.getIO(), new ScanSessionRequest(repository, item.createdAt, null), this);
         if(result == suspended) {
            return suspended;
         }
      }

      // A false result leaves selections untouched, but the list is still republished after the
      // delay. Example: if selections hold createdAt 5, 7, 5 and the target has 5, only the 7
      // entry is left.
      if((Boolean)result) {
         CollectionsKt.removeAll(selections, new IdMatchPredicate(item, 0));
      }

      this.label = 2;
      if(DelayKt.delay(2000L, this) == suspended) {
         return suspended;
      }

      isLoading.setValue(Boolean.FALSE);
      // toList publishes a copy, so observers never hold the mutable selections list itself.
      viewModel.itemsData.setValue(CollectionsKt.toList(selections));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new FileListRefresher(this.viewModel, this.selectedItem, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FileListRefresher) (Object) this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
