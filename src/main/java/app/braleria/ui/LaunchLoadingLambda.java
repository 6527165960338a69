package app.braleria.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.attest.CommonText;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.home.DispatchFunction0;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import photos.Photo;

public final class LaunchLoadingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
        public final DispatchFunction0 $onDeleted;
        public final Photo $photo;
        public int label;
        public final ScanViewModel this$0;

        public LaunchLoadingLambda(ScanViewModel scanViewModel, Photo photo, DispatchFunction0 dispatchFunction0, Continuation continuation2) {
            super(2, continuation2);
            this.this$0 = scanViewModel;
            this.$photo = photo;
            this.$onDeleted = dispatchFunction0;
        }

        @Override // app.coroutines2.ContinuationBase
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
            return (Continuation<Unit>) (Continuation) new LaunchLoadingLambda(this.this$0, this.$photo, this.$onDeleted, continuation2);
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            return ((LaunchLoadingLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override // app.coroutines2.ContinuationBase
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i = this.label;
            if (i == 0) {
                kotlin.ResultKt.throwOnFailure(obj);
                List photos = kotlin.collections.CollectionsKt.listOf(this.$photo);
                this.label = 1;
                if (ScanViewModel.deleteSelected(this.this$0, photos, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                if (i != 1) {
                    throw new IllegalStateException(CommonText.resolve(""));
                }
                kotlin.ResultKt.throwOnFailure(obj);
            }
            this.$onDeleted.invoke();
            return Unit.INSTANCE;
        }
    }
