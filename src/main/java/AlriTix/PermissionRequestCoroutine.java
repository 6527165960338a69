/*
 * Runs as a coroutine that logs an event and then suspends in LayoutHelper.awaitConfirm. It passes
 * the view model's stateSource, the activity, a second string and an ActionRunner built on the
 * view model. It posts the DialogResult it gets back to the view model's liveState. Label 0 starts
 * the work and label 1 resumes with the result in obj; any other label throws
 * IllegalStateException.
 */
package AlriTix;

import com.priratec.recovery.valuesper.ui.guide.GuideActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.priratec.recovery.valuesper.ui.guide.ActionRunner;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import calsaRel.LayoutHelper;
import sdk.config.DialogResult;
import strings.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class PermissionRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final GuideViewModel viewModel;
    public final GuideActivity activity;

    public PermissionRequestCoroutine(GuideViewModel guideViewModel, GuideActivity guideActivity, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = guideViewModel;
        this.activity = guideActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PermissionRequestCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation create(Object obj, Continuation continuation2) {
        return new PermissionRequestCoroutine(this.viewModel, this.activity, continuation2);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        // Assigned in both branches, from an immediate result or a resumed one, so the posting
        // step after the if runs the same way either way.
        DialogResult dialogResult;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        GuideViewModel guideViewModel = this.viewModel;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(obj);
            dialogResult = (DialogResult) obj;
        } else {
            ResultKt.throwOnFailure(obj);
            String decode = StringDecoder.decode("");
            guideViewModel.repository.logEvent(decode, null);
            String decode2 = StringDecoder.decode("");
            ActionRunner db = new ActionRunner(guideViewModel, 4);
            // Setting the label first means a suspended awaitConfirm resumes into the label-1
            // branch rather than logging again.
            this.label = 1;
            GuideActivity guideActivity = this.activity;
            obj = LayoutHelper.awaitConfirm(guideViewModel.stateSource, guideActivity, decode2, db, this);
            if (obj == suspendState) {
                return suspendState;
            }
            dialogResult = (DialogResult) obj;
        }
        // postValue may be called from any thread; if several posts arrive before the main thread
        // runs, observers receive only the last one.
        guideViewModel.liveState.postValue(dialogResult);
        return Unit.INSTANCE;
    }
}
