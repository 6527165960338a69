/*
 * Single-step coroutine block that dismisses a loading dialog and takes the pending choice out of
 * the view model's permission state. It then either shows that choice over the activity or calls
 * the done callback straight away. It has no suspension points, so it keeps no label.
 */
package app.permission2;

import ads.loading.DialogCallback;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import dialog.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import sdk.config.ChoiceListener;

public final class DismissDialogActionContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final LoadingDialog loadingDialog;
    public final FileSelectFragment fragment;
    public final ActionFunction onDone;

    public DismissDialogActionContinuation(LoadingDialog loadingDialog, Continuation completion, ActionFunction onDone, FileSelectFragment fragment) {
        super(1, completion);
        this.loadingDialog = loadingDialog;
        this.fragment = fragment;
        this.onDone = onDone;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        ActionFunction onDone = this.onDone;
        return (Continuation<Unit>) (Continuation) new DismissDialogActionContinuation(this.loadingDialog, completion, onDone, this.fragment);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((DismissDialogActionContinuation) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // dismissAllowingStateLoss does not throw if the dialog's state has already been saved.
        this.loadingDialog.dismissAllowingStateLoss();
        FileSelectFragment fragment = this.fragment;
        PermissionViewModel viewModel = fragment.getViewModel();
        // Read before the state is replaced two lines down, because reading it afterwards would
        // lose the pending choice.
        ChoiceListener choice = viewModel.permissionState.content;
        // Clears the pending choice before it is shown
        viewModel.permissionState = new ViewState(null, true);
        ActionFunction onDone = this.onDone;
        // A null or unavailable choice falls back to running onDone here. Otherwise onDone is
        // handed to the DialogCallback that show receives.
        if (choice != null && choice.isAvailable()) {
            choice.show(fragment.requireActivity(), new DialogCallback(onDone, fragment, 1));
        } else {
            onDone.invoke();
        }
        return Unit.INSTANCE;
    }

}
