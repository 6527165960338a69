/*
 * Sends a view-hierarchy JSON to the web views of matching tracked sessions and marks them
 * visible. The background step compares the payload with the one kept in the shared CacheState;
 * only a changed payload is stored there and returned as text, while an unchanged one yields null.
 * ClearCacheTask resets that stored payload between runs.
 */
package app.task2;

import BitHashUtil.TrackedView;

import app.cache.CacheState;
import app.tracking.VisibilityEntry;
import app.util.JsonUtils;
import app.visibility.JsBridge;
import app.visibility.SessionRegistry;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class ImpressionTask extends ViewEventTask {
    public ImpressionTask(ExecutorTask.Listener listener, HashSet viewIds, JSONObject json, long minVisibilityTime) {
        super(listener, viewIds, json, minVisibilityTime);
    }

    @Override // android.os.AsyncTask
    public final String doInBackground(Object[] args) {
        CacheState state = (CacheState) this.listener;
        JSONObject lastJson = state.payload;
        JSONObject json = this.payload;
        String result;
        // Skip sending when the payload has not changed since the last run
        if (JsonUtils.areEqual(json, lastJson)) {
            result = null;
        } else {
            // Written on the background thread; tasks on one ReferrerTaskRunner never overlap
            // here, because the next starts only from the previous one's onPostExecute.
            state.payload = json;
            result = json.toString();
        }
        return result;
    }

    @Override // app.task2.ExecutorTask, android.os.AsyncTask
    public final void onPostExecute(String json) {
        // A null result from an unchanged payload skips every bridge call.
        if (!TextUtils.isEmpty(json)) {
            SessionRegistry registry = SessionRegistry.instance;
            if (registry != null) {
                Iterator<TrackedView> it = Collections.unmodifiableCollection(registry.sessions).iterator();
                while (it.hasNext()) {
                    TrackedView session = it.next();
                    if (this.viewIds.contains(session.viewId)) {
                        VisibilityEntry entry = session.visibility;
                        long startTime = entry.startTime;
                        // Only sessions whose entry.startTime is at or before minVisibleTime
                        // change: with minVisibleTime 1000, a startTime of 800 is updated and 1200
                        // is skipped.
                        if (this.minVisibleTime >= startTime) {
                            entry.state = VisibilityEntry.State.AD_STATE_VISIBLE;
                            JsBridge.instance.callBridge(entry.getWebView(), "setNativeViewHierarchy", json, entry.tag);
                        }
                    }
                }
            }
        }
        // Runs even when nothing was sent, so the runner's queue still advances.
        super.onPostExecute(json);
    }
}
