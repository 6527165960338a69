/*
 * Sends a view-hierarchy payload to tracked web sessions and marks them not visible. Unlike the
 * visible task it sends every payload, with no comparison to the last one. deliverResult acts only
 * on a session that has reached its threshold and is not already marked not visible, so each
 * session is told once until something else changes its state.
 */
package ads.interstitial.task;

import measurement.DefaultVolumeSink;
import measurement.WebScriptRunner;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import adsession.WebViewSession;

import publisher.WebSession;

public final class HiddenTrackingTask extends TrackedTask {

    public HiddenTrackingTask(TaskCallback callback, HashSet trackedIds, JSONObject payload, long timestamp) {
        super(callback, trackedIds, payload, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Always non-null text, so deliverResult needs no empty check.
        return this.payload.toString();
    }

    @Override
    public final void deliverResult(String result) {
        String hierarchy = result;
        DefaultVolumeSink sink = DefaultVolumeSink.instance;
        if (sink != null) {
            for (WebViewSession session : Collections.unmodifiableCollection(sink.sessions)) {
                if (this.trackedIds.contains(session.sessionId)) {
                    WebSession webSession = session.webSession;
                    long threshold = webSession.threshold;
                    // The state check stops repeated hidden tasks from sending the same change
                    // again, and a timestamp below the threshold also skips the session.
                    if (this.timestamp >= threshold && webSession.visibility != WebSession.VisibilityState.AD_STATE_NOTVISIBLE) {
                        webSession.visibility = WebSession.VisibilityState.AD_STATE_NOTVISIBLE;
                        WebScriptRunner runner = WebScriptRunner.instance;
                        String sessionId = webSession.id();
                        String nodeId = webSession.nodeId;
                        runner.execute(sessionId, "setNativeViewHierarchy", hierarchy, nodeId);
                    }
                }
            }
        }
        // Always runs, so the next queued task starts.
        super.deliverResult(hierarchy);
    }

    @Override
    public final void onPostExecute(Object result) {
        deliverResult((String) result);
    }
}
