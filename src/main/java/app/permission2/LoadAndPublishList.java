package app.permission2;

import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import app.background2.ListDispatchJob;
import app.background2.ListPublishJob;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import async.CoroutineBuilders;
import async.CoroutineScope;
import continuation.Continuation2;
import dispatch.DispatcherPool;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import result.ResultKt;

import java.util.List;

public final class LoadAndPublishList extends ContinuationBase implements Function2 {
    public int label;
    public final PermissionViewModel viewModel;

    public LoadAndPublishList(PermissionViewModel viewModel, Continuation2<? super LoadAndPublishList> continuation) {
        super(2, (Continuation2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new LoadAndPublishList(this.viewModel, (Continuation2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAndPublishList) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        PermissionViewModel viewModel = this.viewModel;
        CacheHolder cacheHolder = viewModel.scope;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw new IllegalStateException(AttestationHelper.decode(""));
                }
                ResultKt.throwOnFailure(obj);
                List list = (List) obj;
                viewModel.itemsLiveData.setValue(list);
                return Unit.INSTANCE;
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            obj = CoroutineBuilders.withContext(DispatcherPool.IO, new ListDispatchJob(cacheHolder, null), this);
            if (obj == suspended) {
                return suspended;
            }
        }
        List list = (List) obj;
        this.label = 2;
        obj = CoroutineBuilders.withContext(DispatcherPool.IO, new ListPublishJob(list, cacheHolder, null), this);
        if (obj == suspended) {
            return suspended;
        }
        List published = (List) obj;
        viewModel.itemsLiveData.setValue(published);
        return Unit.INSTANCE;
    }

}
