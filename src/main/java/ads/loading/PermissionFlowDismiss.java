package ads.loading;

import app.attest.AttestationHelper;

import app.coroutines.CoroutineSingletons;

import app.coroutines2.ContinuationBase;

import continuations.Continuation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import widgets.LoadingDialog;

public final class PermissionFlowDismiss extends ContinuationBase implements Function1 {
    public final LoadingDialog $dialog;
    public final AdLoadingFragment2 $fragment;
    public final Callbacks.Action $action;

    public PermissionFlowDismiss(LoadingDialog loadingDialog, Callbacks.Action action, AdLoadingFragment2 adLoadingFragment2, Continuation2 continuation) {
        super(1, continuation);
        this.$dialog = loadingDialog;
        this.$fragment = adLoadingFragment2;
        this.$action = action;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((PermissionFlowDismiss) (Object) create((Continuation2) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Continuation2<?> continuation) {
        AdLoadingFragment2 adLoadingFragment2 = this.$fragment;
        return (Continuation2<Unit>) (Continuation2) new PermissionFlowDismiss(this.$dialog, this.$action, adLoadingFragment2, continuation);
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
        viewModel.pendingRequest = new ChoiceState((Dialogs.DialogEvent) null, true);
        Callbacks.Action action = this.$action;
        if (dialogEvent == null || !dialogEvent.canShow()) {
            action.invoke();
        } else {
            dialogEvent.show(this.$fragment.requireActivity(), new DialogListener(action, this.$fragment));
        }
        return Unit.INSTANCE;
    }
}
