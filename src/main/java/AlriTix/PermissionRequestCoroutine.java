package AlriTix;

import com.priratec.recovery.valuesper.ui.guide.GuideActivity;

import continuation.Continuation2;
import app.coroutines2.ContinuationBase;
import app.dispatch2.ActionRunner;
import intrinsics.SuspendState;
import calsaRel.LayoutHelper;
import sdk.config.DialogResult;
import strings.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scope.TaskScope;

import result.ResultChecks;

public final class PermissionRequestCoroutine extends ContinuationBase implements Function2 {
    public int label;
    public final GuideViewModel viewModel;
    public final GuideActivity activity;

    public PermissionRequestCoroutine(GuideViewModel guideViewModel, GuideActivity guideActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = guideViewModel;
        this.activity = guideActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PermissionRequestCoroutine) create((TaskScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new PermissionRequestCoroutine(this.viewModel, this.activity, continuation2);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        DialogResult dialogResult;
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        int i = this.label;
        GuideViewModel guideViewModel = this.viewModel;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultChecks.throwOnFailure(obj);
            dialogResult = (DialogResult) obj;
        } else {
            ResultChecks.throwOnFailure(obj);
            String decode = StringDecoder.decode("");
            guideViewModel.repository.logEvent(decode, null);
            String decode2 = StringDecoder.decode("");
            ActionRunner db = new ActionRunner(guideViewModel, 4);
            this.label = 1;
            GuideActivity guideActivity = this.activity;
            obj = LayoutHelper.awaitConfirm(guideViewModel.stateSource, guideActivity, decode2, db, this);
            if (obj == suspendState) {
                return suspendState;
            }
            dialogResult = (DialogResult) obj;
        }
        guideViewModel.liveState.ylgpq7LWQ1pi8m(dialogResult);
        return Unit.INSTANCE;
    }
}
