package app.detail;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import app.scope.CoroutineScope;
import app.continuation.Continuation2;

import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import app.coroutine.FileRepository;
import app.filesharing.LanguageItem;
import app.home.LanguageMode;
import app.runtime.ResultKt;

import app.attest.AttestationHelper;

public final class LoadItemsContinuation extends ContinuationBase implements Function2 {
    public int label;
    public final ListViewModel viewModel;

    public LoadItemsContinuation(ListViewModel listViewModel, Continuation2<? super LoadItemsContinuation> continuation2) {
        super(2, (Continuation2) continuation2);
        this.viewModel = listViewModel;
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new LoadItemsContinuation(this.viewModel, (Continuation2) continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadItemsContinuation) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            ListViewModel listViewModel = this.viewModel;
            LanguageMode languageMode = listViewModel.currentMode;
            FileRepository fileRepository = listViewModel.repository;
            String key = fileRepository.keyFor(languageMode);
            List<LanguageItem> items = listViewModel.items.getValue();
            Collection collection = (Collection) (items == null ? EmptyList.INSTANCE : items);
            this.label = 1;
            if (fileRepository.saveItems(key, collection, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
