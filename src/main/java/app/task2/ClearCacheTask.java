/*
 * Empties the payload held by the listener's CacheState, so the next ImpressionTask has no stored
 * payload to match.
 */
package app.task2;

import app.cache.CacheState;

public final class ClearCacheTask extends ExecutorTask {
    public ClearCacheTask(ExecutorTask.Listener listener) {
        super(listener);
    }

    @Override // android.os.AsyncTask
    public final String doInBackground(Object[] args) {
        CacheState state = (CacheState) this.listener;
        state.payload = null;
        return null;
    }
}
