/*
 * Suspendable two-argument lambda that runs in the view model's scope after an animation. It waits
 * 500 ms only when the view model already holds a last result, then sets the view model's busy
 * flag to true. The label field records where to resume. create builds a fresh copy bound to the
 * same view model, and invoke runs that copy from its first state, so each launch starts clean.
 */
package app.photo.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.attest.AttestationHelper;

public final class AnimationEndDelayCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public int label;

    public final ScanViewModel viewModel;

    public AnimationEndDelayCoroutine(ScanViewModel viewModel, kotlin.coroutines.Continuation<? super AnimationEndDelayCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) (Object) new AnimationEndDelayCoroutine(this.viewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnimationEndDelayCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // State 0 is the first entry, state 1 is re-entry after the delay resumed, and any other
        // value is rejected.
        int state = this.label;
        ScanViewModel scanViewModel = this.viewModel;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            if (scanViewModel.getLastResult() != null) {
                // The label is set before the delay, so if the delay suspends, the resumed call
                // lands in state 1 and goes straight to setting the flag.
                this.label = 1;
                if (kotlinx.coroutines.DelayKt.delay(500L, this) == suspended) {
                    return suspended;
                }
            }
        }
        // Both paths reach this line; with no last result no delay is taken and the flag is set at
        // once.
        scanViewModel.isBusy().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
