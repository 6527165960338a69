package app.recovery.files;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import concurrency.CoroutineBuilders;
import concurrency.CoroutineScope;
import concurrency.DispatcherProvider;

import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import app.background2.DelayedFetchJob;
import continuations.Continuation2;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;

import dispatchers.ContextHolder;
import dispatchers.DispatcherType;

import result.ResultKt;

public final class ReloadFilesCoroutine extends ContinuationBase implements Function2 {
   public int label;
   public final ResultsViewModel viewModel;

   public ReloadFilesCoroutine(ResultsViewModel viewModel, Continuation2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      return (Continuation2)(new ReloadFilesCoroutine(this.viewModel, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ReloadFilesCoroutine)this.create((CoroutineScope)scope, (Continuation2)completion)).invokeSuspend(Unit.INSTANCE);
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
         this.label = 1;
         CacheHolder repository = viewModel.repository;
         ContextHolder holder = DispatcherProvider.holder;
         result = CoroutineBuilders.withContext(DispatcherType.io, new DelayedFetchJob(repository, null), this);
         if(result == suspended) {
            return suspended;
         }
      }

      List loaded = (List)result;
      ArrayList selections = viewModel.selections;
      selections.clear();
      selections.addAll((Collection)loaded);
      viewModel.itemsData.ylgpq7LWQ1pi8m(CollectionsKt.y8H7i(selections));
      return Unit.INSTANCE;
   }
}
