/*
 * Clears the last payload on its PayloadHolder callback on the worker thread and returns null, so
 * afterwards only the queue advances.
 */
package ads.interstitial.task;

public final class ClearCacheTask extends TaskBase {

    public ClearCacheTask(TaskCallback callback) {
        super(callback);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        ((tracking.PayloadHolder) this.callback).lastPayload = null;
        return null;
    }
}
