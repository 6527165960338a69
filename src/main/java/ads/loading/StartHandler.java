/*
 * Function callback for the scan fragment, chosen by mode. In mode 0 it takes a TimerState, clears
 * the pending state and wraps the state in a PendingAction, which runs either at once or after a
 * LoadingDialog handled by DialogCoroutine. Any other mode refreshes the list and buttons and
 * ignores its Boolean argument.
 */
package ads.loading;

import actions.PendingAction;
import androidx.lifecycle.LifecycleOwnerKt;
import app.attest.AttestationHelper;
import billing.BillingState;
import kotlin.Lazy;
import kotlinx.coroutines.BuildersKt;
import dialog.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class StartHandler implements Function1 {
    public final int mode;
    public final ScanFragment fragment;

    public StartHandler(ScanFragment scanFragment, int i) {
        this.mode = i;
        this.fragment = scanFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                TimerState timerState = (TimerState) obj;
                KProperty<Object>[] properties = ScanFragment.delegatedProperties;
                if (timerState == null) {
                    return unit;
                }
                // postValue clears the pending state asynchronously; a later null delivery returns
                // early at the check above.
                this.fragment.getMainViewModel().pendingState.postValue(null);
                PendingAction pendingAction = new PendingAction(1, timerState, this.fragment);
                LoadState loadState = this.fragment.getMainViewModel().loadState;
                // The action runs immediately when loading has finished without an error.
                if (loadState.finished && loadState.error == null) {
                    pendingAction.invoke();
                    return unit;
                }
                Long count;
                // It also runs immediately when the billing status is not active and the scan
                // count is exactly zero; a null count fails this test and falls through to the
                // dialog.
                if (!((BillingState) ((Lazy) this.fragment.billingState).getValue()).status.isActive()
                        && (count = (Long) this.fragment.getMainViewModel().scanCount.getValue()) != null
                        && count.longValue() == 0L) {
                    pendingAction.invoke();
                    return unit;
                }
                // In every other case the dialog is shown under DIALOG_TAG, an analytics event is
                // logged, and DialogCoroutine, launched in the fragment's lifecycle scope,
                // receives both the dialog and the action.
                LoadingDialog loadingDialog = new LoadingDialog();
                loadingDialog.show(this.fragment.getChildFragmentManager(), ScanFragment.DIALOG_TAG);
                this.fragment.getAnalytics().logEvent(AttestationHelper.decode(""), null);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new DialogCoroutine(loadingDialog, pendingAction, this.fragment, null));
                return unit;
            default:
                Boolean bool = (Boolean) obj;
                KProperty<Object>[] properties2 = ScanFragment.delegatedProperties;
                this.fragment.refreshList();
                this.fragment.updateButtons();
                return unit;
        }
    }
}
