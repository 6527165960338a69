package app.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

import result.ResultKt;
import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import continuation.Continuation2;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;

public final class RefreshCoroutine extends ContinuationBase implements Function2 {
    public int label;
    public final PreviewViewModel viewModel;

    public RefreshCoroutine(PreviewViewModel previewViewModel, Continuation2<? super RefreshCoroutine> continuation2) {
        super(2, (Continuation2) continuation2);
        this.viewModel = previewViewModel;
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new RefreshCoroutine(this.viewModel, (Continuation2) continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            ResultKt.throwIfFailed(obj);
        } else {
            ResultKt.throwIfFailed(obj);
            PreviewViewModel previewViewModel = this.viewModel;
            this.label = 1;
            if (CacheHolder.refresh(previewViewModel.repository, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
