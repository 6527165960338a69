package app.photo.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.attest.AttestationHelper;

public final class AnimationEndDelayCoroutine extends T.ADPZMsL1yqnQfSJzut_2 implements Function2 {

    public int label;

    public final ScanViewModel viewModel;

    public AnimationEndDelayCoroutine(ScanViewModel viewModel, rGJnqFnHrrZmwRy.AWoM_2<? super AnimationEndDelayCoroutine> completion) {
        super(2, (rGJnqFnHrrZmwRy.AWoM_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final rGJnqFnHrrZmwRy.AWoM_2<Unit> create(Object obj, rGJnqFnHrrZmwRy.AWoM_2<?> completion) {
        return (rGJnqFnHrrZmwRy.AWoM_2) new AnimationEndDelayCoroutine(this.viewModel, (rGJnqFnHrrZmwRy.AWoM_2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnimationEndDelayCoroutine) (Object) create((qphcgIDlshQ49P7EINy.vvMWaNhL_2) obj, (rGJnqFnHrrZmwRy.AWoM_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        No1A7SKQ4g7HsZCFluH.L_2 suspended = No1A7SKQ4g7HsZCFluH.L_2.COROUTINE_SUSPENDED;
        int state = this.label;
        ScanViewModel scanViewModel = this.viewModel;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            zPhshsq.vZlouKt_2.AWoM(obj);
        } else {
            zPhshsq.vZlouKt_2.AWoM(obj);
            if (scanViewModel.lastResult != null) {
                this.label = 1;
                if (qphcgIDlshQ49P7EINy.a65QJSWP_2.L(500L, this) == suspended) {
                    return suspended;
                }
            }
        }
        scanViewModel.isBusy.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
