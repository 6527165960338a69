/*
 * Runs a suspendable load for PreviewViewModel. On its first run it sets errorState to false,
 * launches ShowMessageCoroutine and RefreshCoroutine in the view model's scope, then fetches a
 * list on the IO dispatcher through FetchJob. Once the list is in hand, either at once or after a
 * suspension, it posts the list to historyState and sets errorState to true. The label field
 * records how far the state machine got, so a later invokeSuspend call resumes after the fetch.
 */
package app.preview;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import background.FetchJob;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public int label;
    public final PreviewViewModel viewModel;

    public LoadDataCoroutine(PreviewViewModel previewViewModel, FragmentActivity fragmentActivity, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = previewViewModel;
        this.activity = fragmentActivity;
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Builds a fresh instance with the same view model and activity, so each start gets its
        // own label beginning at 0.
        return (Continuation<Unit>) (Continuation) new LoadDataCoroutine(this.viewModel, this.activity, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance for the given scope and runs it at once with Unit as the incoming
        // result.
        return ((LoadDataCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        PreviewViewModel previewViewModel = this.viewModel;
        MutableLiveData<Boolean> errorState = previewViewModel.errorState;
        // Label 0 is the first entry and 1 a resume after withContext suspended; any other value
        // throws.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            // On resume, obj is the fetch result: this rethrows if the fetch failed, and otherwise
            // obj already holds the list.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // setValue, unlike the postValue calls at the end, must run on the main thread, so
            // this first step depends on the coroutine starting there.
            errorState.setValue(Boolean.FALSE);
            // Neither launch is awaited; both children run alongside the fetch in the view model's
            // scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(previewViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowMessageCoroutine(previewViewModel, this.activity, null));
            BuildersKt.launch(ViewModelKt.getViewModelScope(previewViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshCoroutine(previewViewModel, null));
            // The label is set before the suspending call so that a resume takes the label-1
            // branch and does not launch the children again.
            this.label = 1;
            CacheHolder cacheHolder = previewViewModel.repository;
            // getClass throws a NullPointerException here if repository is null, before any fetch
            // starts.
            cacheHolder.getClass();
            CoroutineDispatcher contextHolder = Dispatchers.getDefault();
            obj = BuildersKt.withContext(Dispatchers.getIO(), new FetchJob(cacheHolder, null), this);
            // When the fetch suspends, the marker is returned, and the result later arrives as obj
            // in a new invokeSuspend call.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        List list = (List) obj;
        // postValue may be called from any thread, so these two updates do not depend on which
        // thread the coroutine resumed on.
        previewViewModel.historyState.postValue(list);
        errorState.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
