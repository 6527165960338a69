package app.permission2;

import app.attest.AttestationService;
import app.background2.CacheHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelCollectLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public int label;

    public final PermissionViewModel viewModel;

    public ViewModelCollectLambda(final PermissionViewModel viewModel, final kotlin.coroutines.Continuation<? super ViewModelCollectLambda> completion) {

        super(2, (kotlin.coroutines.Continuation) completion);

        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(final Object value, final kotlin.coroutines.Continuation<?> completion) {

        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ViewModelCollectLambda(viewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {

        return ((ViewModelCollectLambda) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {

        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                this.label = 1;
                Object obj = CacheHolder.runInScope(viewModel.scope, this);
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
                return Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(AttestationService.decode(""));
        }
    }
}
