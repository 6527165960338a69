/*
 * Holds one object that serves two roles. As an OnCompleteListener it is a CancellableContinuation
 * resumed with a Play services Task's outcome, and as a DismissCallback it is the SplashFragment
 * whose state onShow updates. Which cast applies depends on the callback invoked, so the
 * constructor argument must match the role in use.
 */
package app.task;

import app.attest.AttestationHelper;

import app.dispatch2.SplashFragment;

import kotlin.reflect.KProperty;

import sdk.config.ChoiceListener;

import sdk.config.DismissCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Resumes a waiting continuation with a Task's outcome, and forwards dialog
 * callbacks to a SplashFragment.
 */
public final class TaskResumer implements OnCompleteListener, DismissCallback<ChoiceListener> {

    public final Object cont;

    public TaskResumer(Object cont) {
        this.cont = cont;
    }

    @Override
    public void onShow() {
        KProperty<Object>[] props = SplashFragment.$$delegatedProperties;

        SplashFragment frag = (SplashFragment) cont;

        // Submits the result of AttestationHelper.decode and the view model's current state value
        // to the shared view model, then marks a refresh as pending.
        frag.getSharedViewModel()
                .submit(AttestationHelper.decode(""),
                        frag.getViewModel().getState().current().value);

        frag.pendingRefresh = true;
    }

    // Bridge from the erased signature to the interface's default implementation.
    @Override
    public void onTrack(ChoiceListener choiceListener, String s1, String s2) {
        DismissCallback.super.onTrack(choiceListener, s1, s2);
    }

    @Override
    public void onComplete(Task task) {
        Exception err = task.getException();

        CancellableContinuation cont = (CancellableContinuation) this.cont;

        // An exception takes precedence over cancellation: a failed task resumes with a failure
        // Result, a cancelled task without an exception cancels the continuation, and otherwise
        // the task's result is resumed.
        if (err == null) {
            if (task.isCanceled()) {
                cont.cancel(null);
            } else {
                Result.Companion r = Result.Companion;
                cont.resumeWith(task.getResult());
            }
        } else {
            Result.Companion r = Result.Companion;
            Object failureResult = ResultKt.createFailure(err);
            cont.resumeWith(failureResult);
        }
    }

    @Override public void onDismiss() { }

}
