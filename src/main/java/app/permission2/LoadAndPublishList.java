/*
 * Loads a list in two steps on the IO dispatcher and posts the final list to the view model's
 * itemsLiveData. ListDispatchJob first produces a list from the view model's CacheHolder.
 * ListPublishJob then takes that list and the same holder and returns the list that gets
 * published. The label tracks which withContext call the coroutine is waiting on.
 */
package app.permission2;

import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import app.background2.ListDispatchJob;
import app.background2.ListPublishJob;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.util.List;

public final class LoadAndPublishList extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the first withContext, 1 while waiting on ListDispatchJob and 2 while waiting on
     * ListPublishJob; any other value throws.
     */
    public int label;
    public final PermissionViewModel viewModel;

    public LoadAndPublishList(PermissionViewModel viewModel, Continuation<? super LoadAndPublishList> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadAndPublishList(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAndPublishList) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        PermissionViewModel viewModel = this.viewModel;
        // Both jobs are given this same holder.
        CacheHolder cacheHolder = viewModel.scope;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw new IllegalStateException(AttestationHelper.decode(""));
                }
                // Resumed after ListPublishJob suspended, so the result is already the published
                // list and goes straight to LiveData.
                ResultKt.throwOnFailure(obj);
                List list = (List) obj;
                viewModel.itemsLiveData.setValue(list);
                return Unit.INSTANCE;
            }
            // Resumed after ListDispatchJob suspended; control falls through so its list feeds the
            // second step.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            obj = BuildersKt.withContext(Dispatchers.getIO(), new ListDispatchJob(cacheHolder, null), this);
            if (obj == suspended) {
                return suspended;
            }
        }
        List list = (List) obj;
        // Set before the second withContext so that a suspension resumes into the state-2 branch.
        this.label = 2;
        obj = BuildersKt.withContext(Dispatchers.getIO(), new ListPublishJob(list, cacheHolder, null), this);
        if (obj == suspended) {
            return suspended;
        }
        List published = (List) obj;
        // withContext returns to the caller's dispatcher, so setValue runs there.
        // LiveData.setValue must be called on the main thread, so this coroutine has to be
        // launched on it.
        viewModel.itemsLiveData.setValue(published);
        return Unit.INSTANCE;
    }

}
