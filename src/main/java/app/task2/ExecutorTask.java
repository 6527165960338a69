/*
 * Base for AsyncTasks that a ReferrerTaskRunner runs one at a time, each finished task handing
 * control back so the runner starts the next queued one.
 */
package app.task2;

import android.os.AsyncTask;

public abstract class ExecutorTask extends AsyncTask<Object, Void, String> {
    public final Listener listener;
    public ReferrerTaskRunner runner;

    public ExecutorTask(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onPostExecute(String result) {
        // With no runner set, finishing starts nothing else; subclasses overriding this call super
        // to keep the queue moving.
        if (runner != null) {
            runner.currentTask = null;
            runner.runNext();
        }
    }

    public interface Listener {}
}
