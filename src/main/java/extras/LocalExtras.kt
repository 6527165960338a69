package extras

/** The local extras a ThinkUp request carries: the ad's size in pixels under the SDK's keys. */
object LocalExtras {
    @JvmStatic
    fun putSizes(width: Int, map: MutableMap<String, Any>, widthKey: String, height: Int, heightKey: String) {
        map[widthKey] = width
        map[heightKey] = height
    }
}
