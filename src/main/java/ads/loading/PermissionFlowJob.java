/*
 * Coroutine body, run in a CoroutineScope, that hands StorageHelper.waitUntil a
 * Function0Dispatcher built on the fragment together with a PermissionFlowDismiss for the same
 * dialog, action and fragment. It is a two-state machine on label: state 0 starts the wait and may
 * suspend, and state 1 is the resumed call once the wait returns.
 */
package ads.loading;

import app.attest.AttestationHelper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.work2.Function0Dispatcher;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import widgets.LoadingDialog;

public final class PermissionFlowJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoadingFragment2 fragment;
    /**
     * Resume point: 0 before the wait is started, 1 after; any other value makes invokeSuspend
     * throw.
     */
    public int label;
    public final LoadingDialog dialog;
    public final Callbacks.Action action;

    public PermissionFlowJob(LoadingDialog loadingDialog, Callbacks.Action action, AdLoadingFragment2 adLoadingFragment2, Continuation continuation) {
        super(2, continuation);
        this.fragment = adLoadingFragment2;
        this.dialog = loadingDialog;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PermissionFlowJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PermissionFlowJob(this.dialog, this.action, this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            Results.ResultKt.unwrap(obj);
            Helpers.StorageHelper storageHelper = Helpers.StorageHelper.instance;
            Function0Dispatcher wait = new Function0Dispatcher(this.fragment, 3);
            PermissionFlowDismiss permissionFlowDismiss = new PermissionFlowDismiss(this.dialog, this.action, this.fragment, null);
            // Set before calling waitUntil so that, if it suspends, resuming this continuation
            // takes the i == 1 branch instead of starting a second wait.
            this.label = 1;
            // Returning the COROUTINE_SUSPENDED marker gives control back to the caller; the
            // coroutine comes back through invokeSuspend when the wait resumes it.
            if (storageHelper.waitUntil(wait, permissionFlowDismiss, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            // On resume the wait's result is passed to unwrap and otherwise unused.
            Results.ResultKt.unwrap(obj);
        }
        return Unit.INSTANCE;
    }
}
