package app.preview;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.zz57zF4z2cBA3YUleGr_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import coroutines.DispatcherProvider;

import result.ResultKt;
import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import background.FetchJob;
import continuation.Continuation2;
import dispatchers.ContextHolder;
import dispatchers.DispatcherType;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;

public final class LoadDataCoroutine extends ContinuationBase implements Function2 {
    public final FragmentActivity activity;
    public int label;
    public final PreviewViewModel viewModel;

    public LoadDataCoroutine(PreviewViewModel previewViewModel, FragmentActivity fragmentActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = previewViewModel;
        this.activity = fragmentActivity;
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new LoadDataCoroutine(this.viewModel, this.activity, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadDataCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        PreviewViewModel previewViewModel = this.viewModel;
        zz57zF4z2cBA3YUleGr_2<Boolean> errorState = previewViewModel.errorState;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwIfFailed(obj);
        } else {
            ResultKt.throwIfFailed(obj);
            errorState.ADPZMsL1yqnQfSJzut(Boolean.FALSE);
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(previewViewModel), null, null, new ShowMessageCoroutine(previewViewModel, this.activity, null), 3);
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(previewViewModel), null, null, new RefreshCoroutine(previewViewModel, null), 3);
            this.label = 1;
            CacheHolder cacheHolder = previewViewModel.repository;
            cacheHolder.getClass();
            ContextHolder contextHolder = DispatcherProvider.instance;
            obj = CoroutineBuilders.withContext(DispatcherType.IO, new FetchJob(cacheHolder, null), this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        List list = (List) obj;
        previewViewModel.historyState.ylgpq7LWQ1pi8m(list);
        errorState.ylgpq7LWQ1pi8m(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
