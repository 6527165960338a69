package app.task;

import app.attest.AttestationHelper;

import app.dispatch2.SplashFragment;

import delegates.PropertyRef;

import sdk.config.ChoiceListener;

import sdk.config.DismissCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import continuation.Continuation2;

import result.AdResultHolder;
import result.ResultKt;

/**
 * Resumes a waiting continuation with a Task's outcome, and forwards dialog
 * callbacks to a SplashFragment.
 */
public final class TaskResumer implements OnCompleteListener, DismissCallback {

    public final Object cont;

    public TaskResumer(Object cont) {
        this.cont = cont;
    }

    @Override
    public void onShow() {
        PropertyRef<Object>[] props = SplashFragment.$$delegatedProperties;

        SplashFragment frag = (SplashFragment) cont;

        frag.getSharedViewModel()
                .submit(AttestationHelper.decode(""),
                        frag.getViewModel().state.current().value);

        frag.pendingRefresh = true;
    }

    // Bridge from the erased signature to the interface's default implementation.
    @Override
    public void onTrack(Object choiceListener, String s1, String s2) {
        DismissCallback.super.onTrack((ChoiceListener) choiceListener, s1, s2);
    }

    @Override
    public void onComplete(Task task) {
        Exception err = task.getException();

        Continuation2 cont = (Continuation2) this.cont;

        if (err == null) {
            if (task.isCanceled()) {
                cont.cancel(null);
            } else {
                AdResultHolder.ResultCompanion r = AdResultHolder.Companion;
                cont.resumeWith(task.getResult());
            }
        } else {
            AdResultHolder.ResultCompanion r = AdResultHolder.Companion;
            Object failureResult = ResultKt.failure(err);
            cont.resumeWith(failureResult);
        }
    }

    @Override public void onDismiss() { }

}
