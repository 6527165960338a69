package ads.loading;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.DelayKt;
import coroutines.CoroutineScope;
import continuation.Continuation;
import app.coroutines2.ContinuationBase;
import app.coroutines.CoroutineSingletons;
import app.attest.AttestationHelper;
import core.ResultKt;

public final class DelayCoroutine extends ContinuationBase implements Function2 {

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
        scanViewModel.navigationState.setValue(new TimerState.Finished(this.time));
        return Unit.INSTANCE;
    }
}
