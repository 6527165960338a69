package app.braleria.ui;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.attest.CommonText;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.logging.LogBuffer;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import calsaRel.LayoutHelper;
import sdk.config.AnalyticsTracker;
import sdk.config.DialogResult;

public final class ExportSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
        public final FragmentActivity $activity;
        public List L$0;
        public int label;
        public final ScanViewModel this$0;

        public ExportSuspendLambda(ScanViewModel scanViewModel, FragmentActivity fragmentActivity, Continuation continuation2) {
            super(2, continuation2);
            this.this$0 = scanViewModel;
            this.$activity = fragmentActivity;
        }

        @Override // app.coroutines2.ContinuationBase
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
            return (Continuation<Unit>) (Continuation) new ExportSuspendLambda(this.this$0, this.$activity, continuation2);
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            return ((ExportSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override // app.coroutines2.ContinuationBase
        public final Object invokeSuspend(Object obj) {
            List<String> list;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i = this.label;
            ScanViewModel scanViewModel = this.this$0;
            AnalyticsTracker analyticsTracker = scanViewModel.logger;
            if (i == 0) {
                kotlin.ResultKt.throwOnFailure(obj);
                int ordinal = scanViewModel.groupMode.ordinal();
                String str;
                String str2;
                if (ordinal == 0) {
                    str = CommonText.resolve("");
                    str2 = CommonText.resolve("");
                } else {
                    if (ordinal != 1) {
                        throw new runtime.IllegalItemException(0);
                    }
                    str = CommonText.resolve("");
                    str2 = CommonText.resolve("");
                }
                LogBuffer logBuffer = new LogBuffer();
                logBuffer.append(str2);
                ArrayList lines = logBuffer.lines;
                analyticsTracker.logEvent(CommonText.resolve(""), lines);
                this.L$0 = lines;
                this.label = 1;
                obj = LayoutHelper.awaitConfirmDefault(scanViewModel.tipProvider, this.$activity, str, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                list = lines;
            } else {
                if (i != 1) {
                    throw new IllegalStateException(CommonText.resolve(""));
                }
                list = (List) this.L$0;
                kotlin.ResultKt.throwOnFailure(obj);
            }
            DialogResult dialogResult = (DialogResult) obj;
            scanViewModel.resultState.setValue(new Pair(Boolean.TRUE, dialogResult));
            if (dialogResult != null) {
                analyticsTracker.logEvent(CommonText.resolve(""), list);
            }
            return Unit.INSTANCE;
        }
    }
