/*
 * Coroutine body that pauses the scan view model, waits one second, then publishes a Finished
 * timer state carrying the given time. It runs as a two-step state machine: label 0 does the setup
 * and suspends in delay, and label 1 resumes after the wait.
 */
package ads.loading;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.attest.AttestationHelper;
import kotlin.ResultKt;

public final class DelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final long time;

    public final ScanViewModel viewModel;

    public int label;

    public DelayCoroutine(ScanViewModel scanViewModel, long j, Continuation<? super DelayCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = scanViewModel;
        this.time = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start needs a fresh instance because label holds the resume point; the view model
        // and time are carried over.
        return (Continuation<Unit>) (Continuation) new DelayCoroutine(this.viewModel, this.time, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        ScanViewModel scanViewModel = this.viewModel;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // Both flags change before the wait, so observers see the paused state for the whole
            // second.
            scanViewModel.paused = true;
            scanViewModel.autoScan = false;
            this.label = 1;
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(AttestationHelper.decode(""));
        } else {
            ResultKt.throwOnFailure(obj);
        }
        // Example: with time 5000, after about one second navigationState holds Finished(5000),
        // which equals any other Finished(5000).
        scanViewModel.navigationState.setValue(new TimerState.Finished(this.time));
        return Unit.INSTANCE;
    }
}
