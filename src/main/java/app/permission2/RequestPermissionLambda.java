package app.permission2;

import androidx.fragment.app.FragmentActivity;

import app.attest.AttestationService;
import app.logging.LogBuffer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import calsaRel.LayoutHelper;
import sdk.config.AnalyticsTracker;
import sdk.config.ChoiceListener;

public final class RequestPermissionLambda extends T.ADPZMsL1yqnQfSJzut_2 implements Function2 {

    public List events;

    public int label;

    public final PermissionViewModel viewModel;

    public final FragmentActivity activity;

    public RequestPermissionLambda(final PermissionViewModel viewModel, final FragmentActivity activity, final rGJnqFnHrrZmwRy.AWoM_2 completion) {

        super(2, completion);

        this.viewModel = viewModel;

        this.activity = activity;
    }

    @Override
    public final rGJnqFnHrrZmwRy.AWoM_2<Unit> create(final Object value, final rGJnqFnHrrZmwRy.AWoM_2<?> completion) {

        return (rGJnqFnHrrZmwRy.AWoM_2<Unit>) (rGJnqFnHrrZmwRy.AWoM_2) new RequestPermissionLambda(viewModel, activity, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {

        return ((RequestPermissionLambda) (Object) create((qphcgIDlshQ49P7EINy.vvMWaNhL_2) scope, (rGJnqFnHrrZmwRy.AWoM_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        No1A7SKQ4g7HsZCFluH.L_2 coroutine_suspended = No1A7SKQ4g7HsZCFluH.L_2.COROUTINE_SUSPENDED;
        PermissionViewModel dialogViewModel = viewModel;
        AnalyticsTracker tracker = dialogViewModel.logger;
        List list;
        switch (label) {
            case 0:
                zPhshsq.vZlouKt_2.AWoM(result);
                if (!dialogViewModel.isBusy) {
                    if (!dialogViewModel.permissionState.loading) {
                        dialogViewModel.isBusy = true;
                        LogBuffer buffer = new LogBuffer();
                        buffer.append(AttestationService.decode(""));
                        List entries = buffer.entries;
                        tracker.logEvent(AttestationService.decode(""), entries);
                        String text = AttestationService.decode("");
                        this.events = entries;
                        this.label = 1;
                        Object awaited = LayoutHelper.awaitResult(dialogViewModel.config, activity, text, this);
                        if (awaited != coroutine_suspended) {
                            list = entries;
                            result = awaited;
                            break;
                        } else {
                            return coroutine_suspended;
                        }
                    } else {
                        return Unit.INSTANCE;
                    }
                } else {
                    return Unit.INSTANCE;
                }
            case 1:
                list = (List) this.events;
                zPhshsq.vZlouKt_2.AWoM(result);
                break;
            default:
                throw new IllegalStateException(AttestationService.decode(""));
        }
        ChoiceListener configView = (ChoiceListener) result;
        if (configView != null) {
            tracker.logEvent(AttestationService.decode(""), list);
        }
        dialogViewModel.permissionState = new ViewState(configView, true);
        dialogViewModel.isBusy = false;
        return Unit.INSTANCE;
    }
}
