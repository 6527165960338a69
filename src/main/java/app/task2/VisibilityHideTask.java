/*
 * Counterpart of ImpressionTask that marks matching sessions not visible and sends them the
 * payload JSON. It always serializes the payload, with no CacheState comparison, and leaves the
 * stored payload untouched.
 */
package app.task2;

import BitHashUtil.TrackedView;

import app.tracking.VisibilityEntry;
import app.visibility.JsBridge;
import app.visibility.SessionRegistry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class VisibilityHideTask extends ViewEventTask {
    public VisibilityHideTask(ExecutorTask.Listener listener, HashSet viewIds, JSONObject json, long minVisibilityTime) {
        super(listener, viewIds, json, minVisibilityTime);
    }

    @Override // android.os.AsyncTask
    public final String doInBackground(Object[] args) {
        return this.payload.toString();
    }

    @Override // app.task2.ExecutorTask, android.os.AsyncTask
    public final void onPostExecute(String json) {
        SessionRegistry registry = SessionRegistry.instance;
        if (registry != null) {
            Iterator<TrackedView> it = Collections.unmodifiableCollection(registry.sessions).iterator();
            while (it.hasNext()) {
                TrackedView session = it.next();
                if (this.viewIds.contains(session.viewId)) {
                    VisibilityEntry entry = session.visibility;
                    long startTime = entry.startTime;
                    // Same start-time rule as ImpressionTask: startTime must be at or before
                    // minVisibleTime.
                    if (this.minVisibleTime >= startTime) {
                        VisibilityEntry.State currentState = entry.state;
                        VisibilityEntry.State hiddenState = VisibilityEntry.State.AD_STATE_NOTVISIBLE;
                        // Only a change of state makes a bridge call, so repeating a hide for a
                        // session already not visible sends nothing.
                        if (currentState != hiddenState) {
                            entry.state = hiddenState;
                            JsBridge.instance.callBridge(entry.getWebView(), "setNativeViewHierarchy", json, entry.tag);
                        }
                    }
                }
            }
        }
        // Advances the runner queue once all sessions are handled.
        super.onPostExecute(json);
    }
}
