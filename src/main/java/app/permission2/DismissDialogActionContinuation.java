package app.permission2;

import ads.loading.DialogCallback;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import continuation.Continuation2;
import dialog.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import result.ResultKt;
import sdk.config.ChoiceListener;

public final class DismissDialogActionContinuation extends ContinuationBase implements Function1 {
    public final LoadingDialog loadingDialog;
    public final FileSelectFragment fragment;
    public final ActionFunction onDone;

    public DismissDialogActionContinuation(LoadingDialog loadingDialog, Continuation2 completion, ActionFunction onDone, FileSelectFragment fragment) {
        super(1, completion);
        this.loadingDialog = loadingDialog;
        this.fragment = fragment;
        this.onDone = onDone;
    }

    @Override
    public final Continuation2<Unit> create(Continuation2<?> completion) {
        ActionFunction onDone = this.onDone;
        return (Continuation2<Unit>) (Continuation2) new DismissDialogActionContinuation(this.loadingDialog, completion, onDone, this.fragment);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((DismissDialogActionContinuation) (Object) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.loadingDialog.dismissAllowingStateLoss();
        FileSelectFragment fragment = this.fragment;
        PermissionViewModel viewModel = fragment.getViewModel();
        ChoiceListener choice = viewModel.choiceState.listener;
        // Clears the pending choice before it is shown
        viewModel.choiceState = new ChoiceState(null, true);
        ActionFunction onDone = this.onDone;
        if (choice != null && choice.isAvailable()) {
            choice.show(fragment.requireActivity(), new DialogCallback(onDone, fragment, 1));
        } else {
            onDone.invoke();
        }
        return Unit.INSTANCE;
    }

}
