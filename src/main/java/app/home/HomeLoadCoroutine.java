/*
 * Coroutine state machine that logs a load event, waits for a confirmation dialog, and then either
 * binds the returned result into the home ad container or hides that container. State 0 logs the
 * lines and calls awaitConfirm. If that call suspends, the logged lines stay in pendingList and
 * state becomes 1, so the resumed call can pick them up. Both paths meet at the binding step,
 * which picks the grid or header layout from the settings model.
 */
package app.home;

import android.view.View;
import com.priratec.recovery.valuesper.ui.home.HomeActivity;

import app.attest.AttestationHelper;
import app.logging.LogBuffer;

import layout.DialogMode;

import settings.SettingsModel;

import calsaRel.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import sdk.config.DialogResult;
import sdk.config.DialogState;

import kotlin.ResultKt;

/** Suspending block that loads the home dialog and binds its result into the layout. */
public final class HomeLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeActivity activity;
    /**
     * Keeps the logged lines across a suspension so that HomeLoadCallback still receives them
     * after resuming.
     */
    public List pendingList;
    /**
     * 0 means first entry and 1 means resumed after awaitConfirm; any other value throws
     * IllegalStateException.
     */
    public int state;

    public HomeLoadCoroutine(HomeActivity homeActivity, Continuation<? super HomeLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = homeActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((HomeLoadCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each create call builds a fresh instance with state 0 for the same activity.
        return (Continuation<Unit>) (Continuation) new HomeLoadCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        Object coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                LogBuffer logBuffer = new LogBuffer();
                logBuffer.append(AttestationHelper.decode(""));
                ArrayList lines = logBuffer.lines;
                this.activity.getLogger().logEvent(AttestationHelper.decode(""), lines);
                DialogState dialogState = (DialogState) ((kotlin.Lazy) this.activity.secondaryViewModel).getValue();
                HomeActivity homeActivity = this.activity;
                String decode = AttestationHelper.decode("");
                // Saved before the call, because awaitConfirm may suspend, and the resumed
                // invokeSuspend reads the list from here.
                this.pendingList = lines;
                this.state = 1;
                Object awaitConfirm = LayoutHelper.awaitConfirm(dialogState, homeActivity, decode, new DispatchTask(0, homeActivity, lines), this);
                // On suspension the marker goes back to the caller, and the dialog result arrives
                // later through invokeSuspend with state 1.
                if (awaitConfirm == coroutine_suspended) {
                    return coroutine_suspended;
                }
                list = lines;
                obj = awaitConfirm;
                break;
            case 1:
                list = this.pendingList;
                // Rethrows if the awaited call ended in failure instead of delivering a result.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AttestationHelper.decode(""));
        }
        DialogResult dialogResult = (DialogResult) obj;
        HomeActivity homeActivity2 = this.activity;
        // An enabled option selects gridLayout; otherwise headerLayout is used.
        DialogMode dialogMode = ((SettingsModel) ((kotlin.Lazy) this.activity.settingsModel).getValue()).options.isEnabled() ? LayoutHelper.gridLayout : LayoutHelper.headerLayout;
        // A null result means there is nothing to show, so the container is set to GONE instead of
        // being bound.
        if (dialogResult != null) {
            LayoutHelper.bindLayout(dialogResult, this.activity, this.activity.getBinding().adContainer, dialogMode, new HomeLoadCallback(this.activity, list));
        } else {
            homeActivity2.getBinding().adContainer.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
