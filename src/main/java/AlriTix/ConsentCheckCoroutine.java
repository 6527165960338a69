package AlriTix;

import com.priratec.recovery.valuesper.ui.guide.GuideActivity;

import continuation.Continuation2;
import app.coroutines2.ContinuationBase;
import intrinsics.SuspendState;
import calsaRel.LayoutHelper;
import sdk.config.AnalyticsTracker;
import sdk.PreparedDialog;
import strings.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scope.TaskScope;

import result.ResultChecks;

public final class ConsentCheckCoroutine extends ContinuationBase implements Function2 {
    public int label;
    public final GuideViewModel viewModel;
    public final GuideActivity activity;

    public ConsentCheckCoroutine(GuideViewModel guideViewModel, GuideActivity guideActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = guideViewModel;
        this.activity = guideActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsentCheckCoroutine) create((TaskScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ConsentCheckCoroutine(this.viewModel, this.activity, continuation2);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        int i = this.label;
        GuideViewModel guideViewModel = this.viewModel;
        AnalyticsTracker analyticsTracker = guideViewModel.repository;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultChecks.throwOnFailure(obj);
        } else {
            ResultChecks.throwOnFailure(obj);
            analyticsTracker.logEvent(StringDecoder.decode(""), null);
            String decode = StringDecoder.decode("");
            this.label = 1;
            GuideActivity guideActivity = this.activity;
            obj = LayoutHelper.awaitResult(guideViewModel.stateSource, guideActivity, decode, this);
            if (obj == suspendState) {
                return suspendState;
            }
        }
        PreparedDialog preparedDialog = (PreparedDialog) obj;
        if (preparedDialog != null) {
            analyticsTracker.logEvent(StringDecoder.decode(""), null);
        }
        guideViewModel.pendingAction = new LoadResult(preparedDialog, true);
        return Unit.INSTANCE;
    }
}
