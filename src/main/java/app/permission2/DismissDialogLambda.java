package app.permission2;

import app.attest.AttestationService;
import app.recovery.support.ActivityFinishAction;

import dialog.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sdk.config.ChoiceListener;

public final class DismissDialogLambda extends T.ADPZMsL1yqnQfSJzut_2 implements Function2 {

    public int label;

    public final ResultFragment2 fragment;

    public final long startTime;

    public final ActivityFinishAction onDone;

    public final LoadingDialog permissionsTarget;

    public DismissDialogLambda(final ResultFragment2 fragment, final long startTime, final LoadingDialog loadingDialog, final ActivityFinishAction onDone, final rGJnqFnHrrZmwRy.AWoM_2 completion) {

        super(2, completion);

        this.fragment = fragment;

        this.startTime = startTime;

        this.permissionsTarget = loadingDialog;

        this.onDone = onDone;
    }

    @Override
    public final rGJnqFnHrrZmwRy.AWoM_2<Unit> create(final Object value, final rGJnqFnHrrZmwRy.AWoM_2<?> completion) {

        return (rGJnqFnHrrZmwRy.AWoM_2<Unit>) (rGJnqFnHrrZmwRy.AWoM_2) new DismissDialogLambda(fragment, startTime, permissionsTarget, onDone, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {

        return ((DismissDialogLambda) (Object) create((qphcgIDlshQ49P7EINy.vvMWaNhL_2) scope, (rGJnqFnHrrZmwRy.AWoM_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {

        No1A7SKQ4g7HsZCFluH.L_2 coroutine_suspended = No1A7SKQ4g7HsZCFluH.L_2.COROUTINE_SUSPENDED;
        int state = label;
        if (state == 0 || state == 1) {
            zPhshsq.vZlouKt_2.AWoM(result);
            // Poll every 100 ms until the rationale state is set or 8 s have passed,
            // then keep the dialog visible for at least 1 s in total.
            while (true) {

                LQk9Dp4LupD.ADPZMsL1yqnQfSJzut_2<Object>[] binderDelegateArr = ResultFragment2.bindingDelegates;
                if (fragment.getViewModel().rationaleState.loading
                        || System.currentTimeMillis() - startTime >= 8000L) {

                    break;
                }
                label = 1;
                if (qphcgIDlshQ49P7EINy.a65QJSWP_2.L(100L, this) == coroutine_suspended) {

                    return coroutine_suspended;
                }
            }
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis < 1000L) {

                label = 2;
                if (qphcgIDlshQ49P7EINy.a65QJSWP_2.L(1000L - currentTimeMillis, this) == coroutine_suspended) {

                    return coroutine_suspended;
                }
            }
        } else {
            if (state != 2) {
                throw new IllegalStateException(AttestationService.decode(""));
            }
            zPhshsq.vZlouKt_2.AWoM(result);
        }
        permissionsTarget.dismissAllowingStateLoss();
        LQk9Dp4LupD.ADPZMsL1yqnQfSJzut_2<Object>[] binderDelegateArr2 = ResultFragment2.bindingDelegates;
        PermissionViewModel dialogViewModel = fragment.getViewModel();
        ChoiceListener configView = dialogViewModel.rationaleState.content;
        dialogViewModel.rationaleState = new ViewState(null, true);
        if (configView == null || !configView.isAvailable()) {
            onDone.invoke();
        } else {
            configView.show(fragment.requireActivity(), new DialogCallbacks(onDone, fragment));
        }
        return Unit.INSTANCE;
    }
}
