/*
 * Base for tracking tasks that carry a JSON payload, a timestamp and the set of session ids they
 * apply to.
 */
package ads.interstitial.task;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class TrackedTask extends TaskBase {
    public final JSONObject payload;
    public final long timestamp;
    public final HashSet<String> trackedIds;

    public TrackedTask(TaskCallback callback, HashSet<String> trackedIds, JSONObject payload, long timestamp) {
        super(callback);
        // Copied, so later changes to the caller's set don't change which sessions this task
        // reaches.
        this.trackedIds = new HashSet<>(trackedIds);
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
