/*
 * Coroutine body that saves the view model's current items under a key derived from its current
 * mode. invokeSuspend is a state machine on label. At 0 it rethrows any failure, builds the key,
 * reads the live list, sets label to 1 and calls saveItems. If saveItems suspends, it returns
 * COROUTINE_SUSPENDED and is resumed later at label 1, which only rethrows a failure and returns
 * Unit. Any other label throws IllegalStateException. create makes a fresh instance for each run,
 * and invoke calls create and then invokeSuspend.
 */
package app.detail;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coroutine.FileRepository;
import app.filesharing.LanguageItem;
import app.home.LanguageMode;
import kotlin.ResultKt;

import app.attest.AttestationHelper;

public final class LoadItemsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 means not started, 1 means the save has been issued.
     */
    public int label;
    public final ListViewModel viewModel;

    public LoadItemsContinuation(ListViewModel listViewModel, Continuation<? super LoadItemsContinuation> continuation2) {
        super(2, (Continuation) continuation2);
        this.viewModel = listViewModel;
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new LoadItemsContinuation(this.viewModel, (Continuation) continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadItemsContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
            List<LanguageItem> items = listViewModel.eventChannel.liveData.getValue();
            // A null live-data value becomes an empty list, so saveItems always receives a
            // collection.
            Collection collection = (Collection) (items == null ? EmptyList.INSTANCE : items);
            // The label is set before the suspending call, so a resume enters the label 1 branch
            // instead of saving again.
            this.label = 1;
            if (fileRepository.saveItems(key, collection, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
