/*
 * Loads a list on the IO dispatcher, hands a non-empty list to the view model's cache, then posts
 * the list size to countLiveData. The suspend state machine resumes at state 1 after the IO load
 * and at state 2 after cache.load, with state 0 for the first call. Locals do not survive
 * suspension, so the list is parked in savedItems before the cache load and read back in state 2.
 */
package app.permission2;

import androidx.lifecycle.MutableLiveData;

import app.attest.CommonText;
import app.background2.CacheHolder;
import app.background2.ContactSyncLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import share.model.ScanPriority;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LoadListCountJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public List savedItems;
   public int state;
   public final PermissionViewModel owner;
   public final ArrayList items;
 
   public LoadListCountJob(PermissionViewModel owner, ArrayList items, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.items = items;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation)(new LoadListCountJob(this.owner, this.items, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((LoadListCountJob) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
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
         // state is set to 1 before switching context so the resumed call skips the load; case 0
         // has no break and falls through into this step.
         result = BuildersKt.withContext(Dispatchers.getIO(), new ContactSyncLambda(cache, this.items, null), this);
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
         MutableLiveData<Integer> countLiveData = this.owner.countLiveData;
         int size = list.size();
         // postValue can be called from any thread, unlike setValue, which needs the main thread.
         countLiveData.postValue(size);
         return Unit.INSTANCE;
      }
      default:
         throw new IllegalStateException(CommonText.decode(""));
         
      }

      list = (List)result;
         // XOR with true negates isEmpty; an empty list skips the cache entirely and posts 0.
         boolean hasItems = ((Collection)list).isEmpty() ^ true;
         if (hasItems) {
            this.savedItems = list;
            this.state = 2;
            // If load finishes without suspending, control drops to the posting below, so the
            // count is posted once on either path.
            if (cache.load(list, ScanPriority.NORMAL, this) == coroutineSingletons) {
               return coroutineSingletons;
            }
      }

      MutableLiveData<Integer> countLiveData = this.owner.countLiveData;
      int size = list.size();
      countLiveData.postValue(size);
      return Unit.INSTANCE;
   }

}
