/*
 * Decides what happens when the guide ends, based on the LoadResult that ConsentCheckCoroutine
 * leaves in the view model's pendingAction. A successful result either shows its PreparedDialog
 * with a ShowBanner or, when no dialog came back, opens the home screen. An unsuccessful result
 * means nothing has been stored yet. In that case the coroutine shows a LoadingDialog, logs an
 * event and suspends in GuideActivity.awaitLoading. Label 0 is the first entry, and label 1 is the
 * resume after awaitLoading, which finishes without further work.
 */
package AlriTix;

import actions.DialogAction;

import androidx.fragment.app.DialogFragment;

import com.priratec.recovery.valuesper.ui.guide.GuideActivity;

import banner.ShowBanner;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import dialog.LoadingDialog;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.reflect.KProperty;
import sdk.PreparedDialog;
import strings.StringDecoder;
import com.priratec.recovery.valuesper.ui.guide.NetworkUpdateTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class GuideFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final GuideActivity activity;

    public GuideFlowCoroutine(GuideActivity guideActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = guideActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((GuideFlowCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Continuation create(Object obj, Continuation continuation2) {
        return new GuideFlowCoroutine(this.activity, continuation2);
    }

    @Override // app.coroutines2.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any label other than 0 or 1 is an invalid state and throws.
        if (this.label != 0) {
            if (this.label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            KProperty<Object>[] properties = GuideActivity.delegatedProperties;
            GuideActivity guideActivity = this.activity;
            LoadResult loadResult = guideActivity.getViewModel().pendingAction;
            // success stays false from GuideViewModel's constructor until ConsentCheckCoroutine
            // replaces pendingAction.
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
                // Both objects go to awaitLoading, and the DialogAction is given the loading
                // dialog shown just above.
                DialogAction dialogAction = new DialogAction(1, guideActivity, loadingDialog);
                // The label is set before awaiting, so a resumed call takes the label-1 branch,
                // which only rethrows a failure and returns Unit.
                this.label = 1;
                if (GuideActivity.awaitLoading(guideActivity, networkUpdateTask, dialogAction, this) == suspendState) {
                    return suspendState;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
