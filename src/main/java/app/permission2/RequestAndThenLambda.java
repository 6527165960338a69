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

public final class RequestAndThenLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public int label;

    public List events;

    public PermissionViewModel savedViewModel;

    public final PermissionViewModel viewModel;

    public final FragmentActivity activity;

    public final DebouncedDismissTask onGranted;

    public RequestAndThenLambda(final PermissionViewModel viewModel, final FragmentActivity activity, final DebouncedDismissTask onGranted, final kotlin.coroutines.Continuation completion) {

        super(2, completion);

        this.viewModel = viewModel;

        this.activity = activity;

        this.onGranted = onGranted;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(final Object value, final kotlin.coroutines.Continuation<?> completion) {

        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new RequestAndThenLambda(viewModel, activity, onGranted, completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {

        return ((RequestAndThenLambda) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AnalyticsTracker tracker = viewModel.logger;
        PermissionViewModel dialogViewModel;
        List list;
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                LogBuffer buffer = new LogBuffer();
                buffer.append(AttestationService.decode(""));
                list = buffer.entries;
                tracker.logEvent(AttestationService.decode(""), list);
                String text = AttestationService.decode("");
                this.events = list;
                this.savedViewModel = viewModel;
                this.label = 1;
                Object awaited = LayoutHelper.awaitResult(viewModel.config, activity, text, this);
                if (awaited == coroutine_suspended) {
                    return coroutine_suspended;
                }
                dialogViewModel = viewModel;
                result = awaited;
                break;
            case 1:
                dialogViewModel = this.savedViewModel;
                list = (List) this.events;
                kotlin.ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AttestationService.decode(""));
        }
        dialogViewModel.pendingResult = (ChoiceListener) result;
        if (viewModel.pendingResult != null) {
            tracker.logEvent(AttestationService.decode(""), list);
        }
        onGranted.invoke();
        return Unit.INSTANCE;
    }
}
