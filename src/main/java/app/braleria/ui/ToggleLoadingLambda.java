package app.braleria.ui;

import androidx.lifecycle.gRz_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.attest.CommonText;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.ContinuationBase;
import continuation.Continuation2;
import jobs.CoroutineScope;

public final class ToggleLoadingLambda extends ContinuationBase implements Function2 {
        public int label;
        public final ScanViewModel this$0;

        public ToggleLoadingLambda(ScanViewModel scanViewModel, Continuation2<? super ToggleLoadingLambda> continuation2) {
            super(2, (Continuation2) continuation2);
            this.this$0 = scanViewModel;
        }

        @Override // app.coroutines2.ContinuationBase
        public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
            return (Continuation2<Unit>) (Continuation2) new ToggleLoadingLambda(this.this$0, (Continuation2) continuation2);
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            return ((ToggleLoadingLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override // app.coroutines2.ContinuationBase
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i = this.label;
            ScanViewModel scanViewModel = this.this$0;
            gRz_2 loadingState = scanViewModel.loadingState;
            if (i != 0) {
                if (i != 1 && i != 2) {
                    throw new IllegalStateException(CommonText.resolve(""));
                }
                runtime.ResultKt.throwOnFailure(obj);
            } else {
                runtime.ResultKt.throwOnFailure(obj);
                loadingState.ADPZMsL1yqnQfSJzut(Boolean.TRUE);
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
            loadingState.ADPZMsL1yqnQfSJzut(Boolean.FALSE);
            return Unit.INSTANCE;
        }
    }
