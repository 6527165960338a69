package app.home;

import com.priratec.recovery.valuesper.ui.home.HomeActivity;

import app.attest.AttestationHelper;
import app.logging.LogBuffer;

import layout.DialogMode;

import el.SettingsModel;

import calsaRel.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import qphcgIDlshQ49P7EINy.vvMWaNhL_2;

import rGJnqFnHrrZmwRy.AWoM_2;

import sdk.config.DialogResult;
import sdk.config.DialogState;

import zPhshsq.vZlouKt_2;

/** Suspending block that loads the home dialog and binds its result into the layout. */
public final class HomeLoadCoroutine extends T.ADPZMsL1yqnQfSJzut_2 implements Function2<vvMWaNhL_2, AWoM_2<? super Unit>, Object> {
    public final HomeActivity activity;
    public List pendingList;
    public int state;

    public HomeLoadCoroutine(HomeActivity homeActivity, AWoM_2<? super HomeLoadCoroutine> continuation) {
        super(2, (AWoM_2) continuation);
        this.activity = homeActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(vvMWaNhL_2 coroutineScope, AWoM_2<? super Unit> continuation) {
        return ((HomeLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final AWoM_2<Unit> create(Object obj, AWoM_2<?> continuation) {
        return (AWoM_2<Unit>) (AWoM_2) new HomeLoadCoroutine(this.activity, (AWoM_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        Object coroutine_suspended = No1A7SKQ4g7HsZCFluH.L_2.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                vZlouKt_2.AWoM(obj);
                LogBuffer logBuffer = new LogBuffer();
                logBuffer.append(AttestationHelper.decode(""));
                ArrayList lines = logBuffer.lines;
                this.activity.getLogger().logEvent(AttestationHelper.decode(""), lines);
                DialogState dialogState = (DialogState) ((zPhshsq.ADPZMsL1yqnQfSJzut_2) this.activity.secondaryViewModel).getValue();
                HomeActivity homeActivity = this.activity;
                String decode = AttestationHelper.decode("");
                this.pendingList = lines;
                this.state = 1;
                Object awaitConfirm = LayoutHelper.awaitConfirm(dialogState, homeActivity, decode, new DispatchTask(0, homeActivity, lines), this);
                if (awaitConfirm == coroutine_suspended) {
                    return coroutine_suspended;
                }
                list = lines;
                obj = awaitConfirm;
                break;
            case 1:
                list = this.pendingList;
                vZlouKt_2.AWoM(obj);
                break;
            default:
                throw new IllegalStateException(AttestationHelper.decode(""));
        }
        DialogResult dialogResult = (DialogResult) obj;
        HomeActivity homeActivity2 = this.activity;
        DialogMode dialogMode = ((SettingsModel) ((zPhshsq.ADPZMsL1yqnQfSJzut_2) this.activity.settingsModel).getValue()).options.isEnabled() ? LayoutHelper.gridLayout : LayoutHelper.headerLayout;
        if (dialogResult != null) {
            LayoutHelper.bindLayout(dialogResult, this.activity, this.activity.getBinding().adContainer, dialogMode, new HomeLoadCallback(this.activity, list));
        } else {
            homeActivity2.getBinding().adContainer.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
