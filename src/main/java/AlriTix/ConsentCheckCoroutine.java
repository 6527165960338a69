/*
 * Runs as a coroutine body that logs an event, then suspends in LayoutHelper.awaitResult with the
 * view model's stateSource and the activity. It stores whatever PreparedDialog comes back,
 * possibly null, in the view model's pendingAction. The label field drives resumption: 0 starts
 * the work, and 1 resumes after the await with its result in obj. GuideFlowCoroutine later reads
 * pendingAction to decide whether to show that dialog.
 */
package AlriTix;

import com.priratec.recovery.valuesper.ui.guide.GuideActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import calsaRel.LayoutHelper;
import sdk.config.AnalyticsTracker;
import sdk.PreparedDialog;
import strings.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ConsentCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the await and 1 after it; any other value makes invokeSuspend throw
     * IllegalStateException.
     */
    public int label;
    public final GuideViewModel viewModel;
    public final GuideActivity activity;

    public ConsentCheckCoroutine(GuideViewModel guideViewModel, GuideActivity guideActivity, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = guideViewModel;
        this.activity = guideActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh instance bound to the same view model and activity, so each
        // invocation starts at label 0.
        return ((ConsentCheckCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ConsentCheckCoroutine(this.viewModel, this.activity, continuation2);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        GuideViewModel guideViewModel = this.viewModel;
        AnalyticsTracker analyticsTracker = guideViewModel.repository;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            analyticsTracker.logEvent(StringDecoder.decode(""), null);
            String decode = StringDecoder.decode("");
            // The label is set before the call so that, if awaitResult suspends, the next
            // invokeSuspend call takes the resume branch instead of logging again.
            this.label = 1;
            GuideActivity guideActivity = this.activity;
            obj = LayoutHelper.awaitResult(guideViewModel.stateSource, guideActivity, decode, this);
            // COROUTINE_SUSPENDED means the result will arrive through a later invokeSuspend call,
            // so this frame returns it unchanged.
            if (obj == suspendState) {
                return suspendState;
            }
        }
        PreparedDialog preparedDialog = (PreparedDialog) obj;
        // The second event is logged only when a dialog actually came back.
        if (preparedDialog != null) {
            analyticsTracker.logEvent(StringDecoder.decode(""), null);
        }
        // success is true even when preparedDialog is null; GuideFlowCoroutine then opens the home
        // screen instead of showing a dialog.
        guideViewModel.pendingAction = new LoadResult(preparedDialog, true);
        return Unit.INSTANCE;
    }
}
