package app.preview;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import coroutines.DispatcherProvider;

import result.ResultKt;
import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import app.background2.RetryFetchJob;
import continuation.Continuation2;
import dispatchers.ContextHolder;
import dispatchers.DispatcherType;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;

public final class LoadPagesCoroutine extends ContinuationBase implements Function2 {
    public int label;
    public final PreviewViewModel viewModel;

    public LoadPagesCoroutine(PreviewViewModel previewViewModel, Continuation2<? super LoadPagesCoroutine> continuation2) {
        super(2, (Continuation2) continuation2);
        this.viewModel = previewViewModel;
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new LoadPagesCoroutine(this.viewModel, (Continuation2) continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPagesCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        PreviewViewModel previewViewModel = this.viewModel;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwIfFailed(obj);
        } else {
            ResultKt.throwIfFailed(obj);
            CacheHolder cacheHolder = previewViewModel.repository;
            this.label = 1;
            cacheHolder.getClass();
            ContextHolder contextHolder = DispatcherProvider.instance;
            obj = CoroutineBuilders.withContext(DispatcherType.IO, new RetryFetchJob(cacheHolder, null), this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        List list = (List) obj;
        previewViewModel.pendingList.clear();
        previewViewModel.pendingList.addAll(list);
        previewViewModel.itemsState.ylgpq7LWQ1pi8m(CollectionsKt.y8H7i(previewViewModel.pendingList));
        return Unit.INSTANCE;
    }
}
