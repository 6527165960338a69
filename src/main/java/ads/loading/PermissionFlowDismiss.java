/*
 * Runs, as a one-argument suspend block, the step that closes the loading dialog and emits an
 * event on the fragment's service channel. It then either shows the view model's pending dialog
 * event or runs the given action. The body never suspends, so one call runs it to the end.
 */
package ads.loading;

import app.attest.AttestationHelper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import widgets.LoadingDialog;

public final class PermissionFlowDismiss extends SuspendLambda implements Function1<Object, Object> {
    public final LoadingDialog $dialog;
    public final AdLoadingFragment2 $fragment;
    public final Callbacks.Action $action;

    public PermissionFlowDismiss(LoadingDialog loadingDialog, Callbacks.Action action, AdLoadingFragment2 adLoadingFragment2, Continuation continuation) {
        // Arity 1 matches Function1.invoke, which passes only the continuation.
        super(1, continuation);
        this.$dialog = loadingDialog;
        this.$fragment = adLoadingFragment2;
        this.$action = action;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance bound to the passed continuation before running it, so
        // the captured dialog, action and fragment carry over but no run shares state with
        // another.
        return ((PermissionFlowDismiss) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        AdLoadingFragment2 adLoadingFragment2 = this.$fragment;
        return (Continuation<Unit>) (Continuation) new PermissionFlowDismiss(this.$dialog, this.$action, adLoadingFragment2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Results.ResultKt.unwrap(obj);
        this.$dialog.dismissAllowingStateLoss();
        Delegates.PropertyRef<Object>[] delegatedProperties = AdLoadingFragment2.delegates;
        ((Dialogs.ResultChannel) ((Results.LazyValue) this.$fragment.service).getValue()).emit(AttestationHelper.decode(""), null);
        ScanViewModel viewModel = this.$fragment.getViewModel();
        Dialogs.DialogEvent dialogEvent = viewModel.pendingRequest.listener;
        // Reads the listener first and then replaces the whole request, so the view model no
        // longer holds the event this run is about to use.
        viewModel.pendingRequest = new ChoiceState((Dialogs.DialogEvent) null, true);
        Callbacks.Action action = this.$action;
        // With no event, or one whose canShow is false, the action runs at once; otherwise the
        // event is shown on the fragment's activity with a DialogListener built from the action
        // and the fragment.
        if (dialogEvent == null || !dialogEvent.canShow()) {
            action.invoke();
        } else {
            dialogEvent.show(this.$fragment.requireActivity(), new DialogListener(action, this.$fragment));
        }
        return Unit.INSTANCE;
    }
}
