/*
 * Coroutine that fills a LoadingFragment's layout from a dialog flow: it logs an event, waits on
 * LayoutHelper.awaitConfirm, then either hides the layout or binds the returned result into it.
 * stage records where to continue, 0 on the first run and 1 after awaitConfirm has suspended.
 * invoke builds a fresh copy through create, so every launch starts at stage 0.
 */
package app.dispatch2;

import androidx.fragment.app.FragmentActivity;

import app.attest.AttestationHelper;
import bind.BindResult;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;
import sdk.config.DialogState;
import sdk.config.DismissCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import calsaRel.LayoutHelper;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentSetupJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingFragment fragment;

    public int stage;

    public FragmentSetupJob(final LoadingFragment fragment, final Continuation<? super FragmentSetupJob> continuation2) {
        super(2, (Continuation)continuation2);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation2) {
        return (Continuation<Unit>)(Continuation)new FragmentSetupJob(this.fragment, (Continuation)continuation2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((FragmentSetupJob)(Object)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object awaitConfirm) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.stage) {
            // Any stage other than 0 or 1 means the coroutine was resumed after it already
            // finished.
            default: {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            case 1: {
                ResultKt.throwOnFailure(awaitConfirm);
                break;
            }
            case 0: {
                ResultKt.throwOnFailure(awaitConfirm);
                final KProperty<Object>[] delegates = LoadingFragment.delegates;
                ((AnalyticsTracker)((Lazy)this.fragment.adService).getValue()).track(AttestationHelper.decode(""), null);
                final DialogState dialogState = (DialogState)((Lazy)this.fragment.adManager).getValue();
                final FragmentActivity requireActivity = this.fragment.requireActivity();
                final String key = AttestationHelper.decode("");
                // Kind 1 makes the runner log an event through the fragment's ad service when the
                // dialog is shown.
                final ActionRunner onShow = new ActionRunner(this.fragment, 1);
                // Set before the suspending call, because a resume re-enters invokeSuspend and
                // must land in case 1 with the dialog result as its argument.
                this.stage = 1;
                awaitConfirm = LayoutHelper.awaitConfirm(dialogState, requireActivity, key, onShow, this);
                if (awaitConfirm == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
                break;
            }
        }
        final DialogResult state = (DialogResult)awaitConfirm;
        BindResult headerLayout;
        // A disabled settings state picks headerLayout and an enabled one picks gridLayout; the
        // choice matters only when a result is bound below.
        if (!((el.SettingsModel)((Lazy)this.fragment.settings).getValue()).state.isEnabled()) {
            headerLayout = LayoutHelper.headerLayout;
        }
        else {
            headerLayout = LayoutHelper.gridLayout;
        }
        if (state == null) {
            // No result hides the layout; 8 is View.GONE, so the layout also takes no space.
            this.fragment.getBinding().layout.setVisibility(8);
        }
        else {
            LayoutHelper.bindLayout(state, this.fragment, this.fragment.getBinding().layout, headerLayout, (DismissCallback)new DismissListener(this.fragment));
        }
        return Unit.INSTANCE;
    }
}
