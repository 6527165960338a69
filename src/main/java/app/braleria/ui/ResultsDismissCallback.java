/*
 * The results screen's DismissCallback: shows log an event through the fragment's tracker, and a
 * choice or a dismissal runs the Function0. (It was one role of app.task2.ReferrerTaskRunner, a
 * class the decompiler merged from three.)
 */
package app.braleria.ui;

import sdk.config.ChoiceListener;
import sdk.config.DismissCallback;

import kotlin.jvm.functions.Function0;

public final class ResultsDismissCallback implements DismissCallback<ChoiceListener> {
    /** The event name, the Function0 and the ResultsFragment. */
    public Object currentTask;
    public Object executor;
    public Object queue;

    public ResultsDismissCallback(Object executor, Object queue, Object currentTask) {
        this.executor = executor;
        this.queue = queue;
        this.currentTask = currentTask;
    }

    @Override // sdk.config.DismissCallback
    public void onShow() {
        ((ResultsFragment) this.queue).getTracker().logEvent((String) this.currentTask, null);
    }

    @Override // sdk.config.DismissCallback
    public void onTrack(ChoiceListener choice, String label, String value) {
        // Choice and label do not change the outcome; tracking and dismissal run the same
        // Function0.
        ChoiceListener listener = (ChoiceListener) choice;
        ((Function0) this.executor).invoke();
    }

    @Override // sdk.config.DismissCallback
    public void onDismiss() {
        ((Function0) this.executor).invoke();
    }
}
