/*
 * Sends a view-hierarchy payload to tracked web sessions and marks them visible, skipping a
 * payload equal to the last one. doInBackground compares it with the PayloadHolder's lastPayload
 * and returns the JSON text only when it changed. deliverResult then runs setNativeViewHierarchy
 * for each matching session and finally lets the base class start the next task.
 */
package ads.interstitial.task;

import measurement.DefaultVolumeSink;
import measurement.WebScriptRunner;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import adsession.WebViewSession;

import publisher.WebSession;

import app.status.JsonMapConverter;

public final class VisibleTrackingTask extends TrackedTask {

    public VisibleTrackingTask(TaskCallback callback, HashSet trackedIds, JSONObject payload, long timestamp) {
        super(callback, trackedIds, payload, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String str = null;
        tracking.PayloadHolder state = (tracking.PayloadHolder) this.callback;
        JSONObject lastPayload = state.lastPayload;
        JSONObject payloadJSON = this.payload;
        // Only a payload that differs from the last one is passed on
        if (!JsonMapConverter.isSame(payloadJSON, lastPayload)) {
            state.lastPayload = payloadJSON;
            str = payloadJSON.toString();
        }
        // A null result here, for a repeated payload, makes deliverResult send nothing.
        return str;
    }

    @Override
    public final void deliverResult(String result) {
        String hierarchy = result;
        if (!TextUtils.isEmpty(result)) {
            DefaultVolumeSink sink = DefaultVolumeSink.instance;
            if (sink != null) {
                for (WebViewSession session : Collections.unmodifiableCollection(sink.sessions)) {
                    if (this.trackedIds.contains(session.sessionId)) {
                        WebSession webSession = session.webSession;
                        long threshold = webSession.threshold;
                        // A session is reached only once the task's timestamp has caught up with
                        // its threshold: timestamp 1000 against threshold 1200 is skipped, while
                        // against 1000 it is sent.
                        if (this.timestamp >= threshold) {
                            // Visible is set even if the session already was visible, so every
                            // changed payload is sent.
                            webSession.visibility = WebSession.VisibilityState.AD_STATE_VISIBLE;
                            WebScriptRunner runner = WebScriptRunner.instance;
                            String sessionId = webSession.id();
                            String nodeId = webSession.nodeId;
                            runner.execute(sessionId, "setNativeViewHierarchy", hierarchy, nodeId);
                        }
                    }
                }
            }
        }
        // Runs whether or not anything was sent, so the queue keeps moving.
        super.deliverResult(hierarchy);
    }

    @Override
    public final void onPostExecute(Object result) {
        deliverResult((String) result);
    }
}
