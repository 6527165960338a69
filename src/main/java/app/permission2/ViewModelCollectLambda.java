package app.permission2;

import app.attest.AttestationService;
import app.background2.CacheHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelCollectLambda extends T.ADPZMsL1yqnQfSJzut_2 implements Function2 {

    public int label;

    public final PermissionViewModel viewModel;

    public ViewModelCollectLambda(final PermissionViewModel viewModel, final rGJnqFnHrrZmwRy.AWoM_2<? super ViewModelCollectLambda> completion) {

        super(2, (rGJnqFnHrrZmwRy.AWoM_2) completion);

        this.viewModel = viewModel;
    }

    @Override
    public final rGJnqFnHrrZmwRy.AWoM_2<Unit> create(final Object value, final rGJnqFnHrrZmwRy.AWoM_2<?> completion) {

        return (rGJnqFnHrrZmwRy.AWoM_2<Unit>) (rGJnqFnHrrZmwRy.AWoM_2) new ViewModelCollectLambda(viewModel, (rGJnqFnHrrZmwRy.AWoM_2) completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {

        return ((ViewModelCollectLambda) (Object) create((qphcgIDlshQ49P7EINy.vvMWaNhL_2) scope, (rGJnqFnHrrZmwRy.AWoM_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {

        No1A7SKQ4g7HsZCFluH.L_2 coroutine_suspended = No1A7SKQ4g7HsZCFluH.L_2.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                zPhshsq.vZlouKt_2.AWoM(result);
                this.label = 1;
                Object obj = CacheHolder.runInScope(viewModel.scope, this);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
                return Unit.INSTANCE;
            case 1:
                zPhshsq.vZlouKt_2.AWoM(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(AttestationService.decode(""));
        }
    }
}
