package app.cache

import app.task2.ExecutorTask
import org.json.JSONObject

/** The view-hierarchy payload last sent to the tracked ads (ImpressionTask skips an unchanged one). */
class CacheState : ExecutorTask.Listener {
    @JvmField
    var payload: JSONObject? = null
}
