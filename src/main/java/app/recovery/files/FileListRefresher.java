package app.recovery.files;

import androidx.lifecycle.gRz_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.GcRDs_2;
import kotlin.jvm.functions.Function2;

import concurrency.CoroutineBuilders;
import concurrency.CoroutineScope;
import concurrency.Delays;
import concurrency.DispatcherProvider;

import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import app.background2.ScanSessionRequest;
import continuations.Continuation2;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import share.model.ShareContent;

import dispatchers.ContextHolder;
import dispatchers.DispatcherType;

import result.ResultKt;

// Runs the request for the item, drops matching entries from the list when it succeeds,
// waits two seconds and then publishes the list again.
public final class FileListRefresher extends ContinuationBase implements Function2 {
   public int label;
   public final ResultsViewModel viewModel;
   public final ShareContent selectedItem;

   public FileListRefresher(ResultsViewModel viewModel, ShareContent selectedItem, Continuation2 completion) {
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
      gRz_2 isLoading = viewModel.isLoading;
      if(state != 0) {
         if(state != 1) {
            if(state != 2) {
               throw new IllegalStateException(AttestationHelper.decode(""));
            }

            ResultKt.throwOnFailure(result);
            isLoading.ADPZMsL1yqnQfSJzut(Boolean.FALSE);
            viewModel.itemsData.ADPZMsL1yqnQfSJzut(CollectionsKt.y8H7i(selections));
            return Unit.INSTANCE;
         }

         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         isLoading.ADPZMsL1yqnQfSJzut(Boolean.TRUE);
         viewModel.selectedItem.ADPZMsL1yqnQfSJzut(null);
         this.label = 1;
         CacheHolder repository = viewModel.repository;
         ContextHolder holder = DispatcherProvider.holder;
         result = CoroutineBuilders.withContext(DispatcherType.io, new ScanSessionRequest(repository, item.createdAt, null), this);
         if(result == suspended) {
            return suspended;
         }
      }

      if((Boolean)result) {
         GcRDs_2.SHy3j4G1so1YPIZwv(selections, new IdMatchPredicate(item, 0));
      }

      this.label = 2;
      if(Delays.delay(2000L, this) == suspended) {
         return suspended;
      }

      isLoading.ADPZMsL1yqnQfSJzut(Boolean.FALSE);
      viewModel.itemsData.ADPZMsL1yqnQfSJzut(CollectionsKt.y8H7i(selections));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return (Continuation2)(new FileListRefresher(this.viewModel, this.selectedItem, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((FileListRefresher)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
