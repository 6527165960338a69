/*
 * Shared base for tasks that push a JSON payload to sessions whose viewId is in viewIds and whose
 * start time is within minVisibleTime.
 */
package app.task2;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class ViewEventTask extends ExecutorTask {
    public final long minVisibleTime;
    public final JSONObject payload;
    public final HashSet<String> viewIds;

    public ViewEventTask(ExecutorTask.Listener listener, HashSet<String> viewIds, JSONObject payload, long minVisibleTime) {
        super(listener);
        // Copied, so later edits to the caller's set don't change the targeted views.
        this.viewIds = new HashSet<>(viewIds);
        this.payload = payload;
        this.minVisibleTime = minVisibleTime;
    }
}
