/*
 * Calls CacheHolder.refresh on the view model's repository as a suspendable step and finishes with
 * Unit, ignoring any value refresh returns. Label 0 is the first run and 1 means the coroutine
 * resumed after refresh suspended; any other value throws.
 */
package app.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import app.attest.AttestationHelper;
import app.background2.CacheHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PreviewViewModel viewModel;

    public RefreshCoroutine(PreviewViewModel previewViewModel, Continuation<? super RefreshCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.viewModel = previewViewModel;
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each start gets a new instance, so the label begins at 0.
        return (Continuation<Unit>) (Continuation) new RefreshCoroutine(this.viewModel, (Continuation) continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates an instance for the scope and runs it at once with Unit as the incoming result.
        return ((RefreshCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            // On resume, this rethrows any failure from refresh; a success needs no further work.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            PreviewViewModel previewViewModel = this.viewModel;
            // Set before the call so that, if refresh suspends, the resume goes to the label-1
            // branch instead of calling refresh again.
            this.label = 1;
            // If refresh suspends, the marker is passed up and the coroutine finishes on a later
            // invokeSuspend call.
            if (CacheHolder.refresh(previewViewModel.repository, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
