package app.util

import org.json.JSONObject

/** Whether two view-hierarchy payloads are the same (a missing one equals nothing). */
object JsonUtils {
    @JvmStatic
    fun areEqual(a: JSONObject?, b: JSONObject?): Boolean =
        if (a == null || b == null) a === b else a.toString() == b.toString()
}
