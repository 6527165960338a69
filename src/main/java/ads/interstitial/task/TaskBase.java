/*
 * Base of the queued AsyncTasks: onPostExecute passes the background result, cast to String, to
 * deliverResult, which clears the holder's currentTask and asks the holder to start the next
 * queued task.
 */
package ads.interstitial.task;

import android.os.AsyncTask;

public abstract class TaskBase extends AsyncTask {
    public InterstitialAdCallback holder;
    public final TaskCallback callback;

    public TaskBase(TaskCallback callback) {
        this.callback = callback;
    }

    // Marks this task as finished on its holder and starts the next queued task
    public void deliverResult(String result) {
        InterstitialAdCallback holder = this.holder;
        if (holder != null) {
            holder.currentTask = null;
            holder.runNext();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // doInBackground must return a String or null, or this cast fails.
        deliverResult((String) result);
    }

    public interface TaskCallback {
    }
}
