/*
 * Fetches a list on the IO dispatcher through RetryFetchJob, then replaces the view model's
 * pendingList with it and posts a copy to itemsState. Label 0 marks the first run and 1 a resume
 * after withContext suspended; any other value throws.
 */
package app.preview;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import app.background2.RetryFetchJob;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadPagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PreviewViewModel viewModel;

    public LoadPagesCoroutine(PreviewViewModel previewViewModel, Continuation<? super LoadPagesCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.viewModel = previewViewModel;
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Gives each start its own instance, with its label beginning at 0.
        return (Continuation<Unit>) (Continuation) new LoadPagesCoroutine(this.viewModel, (Continuation) continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPagesCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
            // On resume, this rethrows a failed fetch; otherwise obj is already the fetched list.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            CacheHolder cacheHolder = previewViewModel.repository;
            // Set before suspending so that a resume skips the fetch and goes straight to the list
            // handling.
            this.label = 1;
            // Throws a NullPointerException if repository is null, before the fetch is dispatched.
            cacheHolder.getClass();
            CoroutineDispatcher contextHolder = Dispatchers.getDefault();
            obj = BuildersKt.withContext(Dispatchers.getIO(), new RetryFetchJob(cacheHolder, null), this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        List list = (List) obj;
        // Clearing first makes each load replace the previous contents instead of appending to
        // them; an empty result leaves pendingList empty.
        previewViewModel.pendingList.clear();
        previewViewModel.pendingList.addAll(list);
        // toList posts a new list, so observers get a snapshot that later clear and addAll calls
        // on pendingList do not change.
        previewViewModel.itemsState.postValue(CollectionsKt.toList(previewViewModel.pendingList));
        return Unit.INSTANCE;
    }
}
