package bounds

import org.json.JSONObject

/** A view's place and size on screen as the measurement script reads it. */
object BoundsJson {
    @JvmStatic
    fun of(x: Int, y: Int, width: Int, height: Int): JSONObject =
        JSONObject().put("x", x).put("y", y).put("width", width).put("height", height)
}
