/*
 * Coroutine body that reloads the results list. It runs a DelayedFetchJob against the view model's
 * repository on the IO dispatcher, then replaces the contents of selections with the returned list
 * and posts a copy to itemsData. It has one suspension point: label is 0 on first entry and 1 on
 * resume, and any other value throws.
 */
package app.recovery.files;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import app.background2.DelayedFetchJob;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;

public final class ReloadFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final ResultsViewModel viewModel;

   public ReloadFilesCoroutine(ResultsViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ReloadFilesCoroutine(this.viewModel, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ReloadFilesCoroutine) (Object) this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.label;
      ResultsViewModel viewModel = this.viewModel;
      if(state != 0) {
         if(state != 1) {
            throw new IllegalStateException(AttestationHelper.decode(""));
         }

         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         // label is set first so that, if withContext suspends, the resumed call skips the fetch
         // and goes straight to handling the result.
         this.label = 1;
         CacheHolder repository = viewModel.repository;
         CoroutineDispatcher holder = Dispatchers.getDefault();
         result = BuildersKt.withContext(Dispatchers.getIO(), new DelayedFetchJob(repository, null), this);
         if(result == suspended) {
            return suspended;
         }
      }

      List loaded = (List)result;
      ArrayList selections = viewModel.selections;
      // Clearing and refilling keeps the same ArrayList that FileListRefresher also reads through
      // viewModel.selections, instead of swapping in a new list.
      selections.clear();
      selections.addAll((Collection)loaded);
      // postValue accepts calls from any thread. If several posts arrive before the main thread
      // runs, observers see only the latest one.
      viewModel.itemsData.postValue(CollectionsKt.toList(selections));
      return Unit.INSTANCE;
   }
}
