package app.permission2;

import androidx.lifecycle.zz57zF4z2cBA3YUleGr_2;

import app.attest.CommonText;
import app.background2.CacheHolder;
import app.background2.ContactSyncLambda;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import continuations.Continuation2;
import share.model.ScanPriority;
import runtime.ResultKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import dispatchers.IoDispatcher;
import coroutinekit.CoroutineBuilders;
import coroutinekit.CoroutineScope;

public final class LoadListCountJob extends ContinuationBase implements Function2 {
   public List savedItems;
   public int state;
   public final PermissionViewModel owner;
   public final ArrayList items;
 
   public LoadListCountJob(PermissionViewModel owner, ArrayList items, Continuation2 continuation) {
      super(2, continuation);
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Continuation2<Unit> create(Object value, Continuation2<?> continuation) {
      return (Continuation2)(new LoadListCountJob(this.owner, this.items, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((LoadListCountJob)this.create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      CacheHolder cache = this.owner.scope;
      List list;
      switch (this.state) {
         case 0:
            ResultKt.throwOnFailure(result);
         this.state = 1;
         result = CoroutineBuilders.withContext(IoDispatcher.INSTANCE, new ContactSyncLambda(cache, this.items, null), this);
         if (result == coroutineSingletons) {
            return coroutineSingletons;
         }
         break;
      case 1:
         ResultKt.throwOnFailure(result);
         break;
      case 2: {
         list = this.savedItems;
         ResultKt.throwOnFailure(result);
         // the cache has been loaded; only the count is published
         zz57zF4z2cBA3YUleGr_2<Integer> countLiveData = this.owner.countLiveData;
         int size = list.size();
         countLiveData.ylgpq7LWQ1pi8m(size);
         return Unit.INSTANCE;
      }
      default:
         throw new IllegalStateException(CommonText.decode(""));
         
      }

      list = (List)result;
         boolean hasItems = ((Collection)list).isEmpty() ^ true;
         if (hasItems) {
            this.savedItems = list;
            this.state = 2;
            if (cache.load(list, ScanPriority.NORMAL, this) == coroutineSingletons) {
               return coroutineSingletons;
            }
      }

      zz57zF4z2cBA3YUleGr_2<Integer> countLiveData = this.owner.countLiveData;
      int size = list.size();
      countLiveData.ylgpq7LWQ1pi8m(size);
      return Unit.INSTANCE;
   }

}
