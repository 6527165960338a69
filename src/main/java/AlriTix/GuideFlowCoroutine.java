package AlriTix;

import actions.DialogAction;

import androidx.fragment.app.DialogFragment;

import com.priratec.recovery.valuesper.ui.guide.GuideActivity;

import banner.ShowBanner;
import continuation.Continuation2;
import app.coroutines2.ContinuationBase;
import dialog.LoadingDialog;
import intrinsics.SuspendState;
import reflection.PropertyRef;
import sdk.PreparedDialog;
import strings.StringDecoder;
import app.home.NetworkUpdateTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scope.TaskScope;

import result.ResultChecks;

public final class GuideFlowCoroutine extends ContinuationBase implements Function2 {
    public int label;
    public final GuideActivity activity;

    public GuideFlowCoroutine(GuideActivity guideActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = guideActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((GuideFlowCoroutine) create((TaskScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new GuideFlowCoroutine(this.activity, continuation2);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        if (this.label != 0) {
            if (this.label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultChecks.throwOnFailure(obj);
        } else {
            ResultChecks.throwOnFailure(obj);
            PropertyRef<Object>[] properties = GuideActivity.delegatedProperties;
            GuideActivity guideActivity = this.activity;
            LoadResult loadResult = guideActivity.getViewModel().pendingAction;
            if (loadResult.success) {
                PreparedDialog preparedDialog = loadResult.value;
                if (preparedDialog != null) {
                    preparedDialog.show(guideActivity, new ShowBanner(guideActivity));
                } else {
                    guideActivity.openHome();
                }
            } else {
                // Nothing prepared yet: show a loading dialog while waiting.
                DialogFragment loadingDialog = new LoadingDialog();
                guideActivity.getService().logEvent(StringDecoder.decode(""), null);
                loadingDialog.show(guideActivity.getSupportFragmentManager(), StringDecoder.decode(""));
                NetworkUpdateTask networkUpdateTask = new NetworkUpdateTask(guideActivity, 3);
                DialogAction dialogAction = new DialogAction(1, guideActivity, loadingDialog);
                this.label = 1;
                if (GuideActivity.awaitLoading(guideActivity, networkUpdateTask, dialogAction, this) == suspendState) {
                    return suspendState;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
