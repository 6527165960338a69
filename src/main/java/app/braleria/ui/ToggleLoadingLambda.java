package app.braleria.ui;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.attest.CommonText;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleLoadingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
        public int label;
        public final ScanViewModel this$0;

        public ToggleLoadingLambda(ScanViewModel scanViewModel, Continuation<? super ToggleLoadingLambda> continuation2) {
            super(2, (Continuation) continuation2);
            this.this$0 = scanViewModel;
        }

        @Override // app.coroutines2.ContinuationBase
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
            return (Continuation<Unit>) (Continuation) new ToggleLoadingLambda(this.this$0, (Continuation) continuation2);
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            return ((ToggleLoadingLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override // app.coroutines2.ContinuationBase
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i = this.label;
            ScanViewModel scanViewModel = this.this$0;
            MutableLiveData loadingState = scanViewModel.loadingState;
            if (i != 0) {
                if (i != 1 && i != 2) {
                    throw new IllegalStateException(CommonText.resolve(""));
                }
                kotlin.ResultKt.throwOnFailure(obj);
            } else {
                kotlin.ResultKt.throwOnFailure(obj);
                loadingState.setValue(Boolean.TRUE);
                int ordinal = scanViewModel.groupMode.ordinal();
                if (ordinal == 0) {
                    this.label = 1;
                    if (ScanViewModel.reloadItems(scanViewModel, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } else {
                    if (ordinal != 1) {
                        throw new runtime.IllegalItemException(0);
                    }
                    this.label = 2;
                    if (ScanViewModel.loadGroups(scanViewModel, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
            }
            loadingState.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
    }
