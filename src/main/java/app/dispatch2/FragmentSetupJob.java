package app.dispatch2;

import androidx.fragment.app.FragmentActivity;

import app.attest.AttestationHelper;
import bind.BindResult;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;
import sdk.config.DialogState;
import sdk.config.DismissCallback;
import continuations.Continuation2;
import app.coroutines2.ContinuationBase;
import app.coroutines.CoroutineSingletons;
import calsaRel.LayoutHelper;
import reflect.PropertyRef;
import runtime.LazyHolder;
import runtime.ResultKt;
import scope.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentSetupJob extends ContinuationBase implements Function2 {
    public final LoadingFragment fragment;

    public int stage;

    public FragmentSetupJob(final LoadingFragment fragment, final Continuation2<? super FragmentSetupJob> continuation2) {
        super(2, (Continuation2)continuation2);
        this.fragment = fragment;
    }

    @Override
    public final Continuation2<Unit> create(final Object o, final Continuation2<?> continuation2) {
        return (Continuation2<Unit>)(Continuation2)new FragmentSetupJob(this.fragment, (Continuation2)continuation2);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((FragmentSetupJob)(Object)this.create((CoroutineScope)o, (Continuation2)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object awaitConfirm) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.stage) {
            default: {
                throw new IllegalStateException(AttestationHelper.decode(""));
            }
            case 1: {
                ResultKt.throwOnFailure(awaitConfirm);
                break;
            }
            case 0: {
                ResultKt.throwOnFailure(awaitConfirm);
                final PropertyRef<Object>[] delegates = LoadingFragment.delegates;
                ((AnalyticsTracker)((LazyHolder)this.fragment.adService).getValue()).track(AttestationHelper.decode(""), null);
                final DialogState dialogState = (DialogState)((LazyHolder)this.fragment.adManager).getValue();
                final FragmentActivity requireActivity = this.fragment.requireActivity();
                final String key = AttestationHelper.decode("");
                final ActionRunner onShow = new ActionRunner(this.fragment, 1);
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
        if (!((el.SettingsModel)((LazyHolder)this.fragment.settings).getValue()).state.isEnabled()) {
            headerLayout = LayoutHelper.headerLayout;
        }
        else {
            headerLayout = LayoutHelper.gridLayout;
        }
        if (state == null) {
            this.fragment.getBinding().layout.setVisibility(8);
        }
        else {
            LayoutHelper.bindLayout(state, this.fragment, this.fragment.getBinding().layout, headerLayout, (DismissCallback)new DismissListener(this.fragment));
        }
        return Unit.INSTANCE;
    }
}
