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

public final class RequestPermissionLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public List events;

    public int label;

    public final PermissionViewModel viewModel;

    public final FragmentActivity activity;

    public RequestPermissionLambda(final PermissionViewModel viewModel, final FragmentActivity activity, final kotlin.coroutines.Continuation completion) {

        super(2, completion);

        this.viewModel = viewModel;

        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(final Object value, final kotlin.coroutines.Continuation<?> completion) {

        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new RequestPermissionLambda(viewModel, activity, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {

        return ((RequestPermissionLambda) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        PermissionViewModel dialogViewModel = viewModel;
        AnalyticsTracker tracker = dialogViewModel.logger;
        List list;
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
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
                kotlin.ResultKt.throwOnFailure(result);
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
