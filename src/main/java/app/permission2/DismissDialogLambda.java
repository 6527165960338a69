package app.permission2;

import app.attest.AttestationService;
import app.recovery.support.ActivityFinishAction;

import dialog.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sdk.config.ChoiceListener;

public final class DismissDialogLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public int label;

    public final ResultFragment2 fragment;

    public final long startTime;

    public final ActivityFinishAction onDone;

    public final LoadingDialog permissionsTarget;

    public DismissDialogLambda(final ResultFragment2 fragment, final long startTime, final LoadingDialog loadingDialog, final ActivityFinishAction onDone, final kotlin.coroutines.Continuation completion) {

        super(2, completion);

        this.fragment = fragment;

        this.startTime = startTime;

        this.permissionsTarget = loadingDialog;

        this.onDone = onDone;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(final Object value, final kotlin.coroutines.Continuation<?> completion) {

        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new DismissDialogLambda(fragment, startTime, permissionsTarget, onDone, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {

        return ((DismissDialogLambda) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {

        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = label;
        if (state == 0 || state == 1) {
            kotlin.ResultKt.throwOnFailure(result);
            // Poll every 100 ms until the rationale state is set or 8 s have passed,
            // then keep the dialog visible for at least 1 s in total.
            while (true) {

                kotlin.reflect.KProperty<Object>[] binderDelegateArr = ResultFragment2.bindingDelegates;
                if (fragment.getViewModel().rationaleState.loading
                        || System.currentTimeMillis() - startTime >= 8000L) {

                    break;
                }
                label = 1;
                if (kotlinx.coroutines.DelayKt.delay(100L, this) == coroutine_suspended) {

                    return coroutine_suspended;
                }
            }
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            if (currentTimeMillis < 1000L) {

                label = 2;
                if (kotlinx.coroutines.DelayKt.delay(1000L - currentTimeMillis, this) == coroutine_suspended) {

                    return coroutine_suspended;
                }
            }
        } else {
            if (state != 2) {
                throw new IllegalStateException(AttestationService.decode(""));
            }
            kotlin.ResultKt.throwOnFailure(result);
        }
        permissionsTarget.dismissAllowingStateLoss();
        kotlin.reflect.KProperty<Object>[] binderDelegateArr2 = ResultFragment2.bindingDelegates;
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
