package app.attribution

/** The other attribution platform that reported an install; [value] is what the report carries. */
enum class ReferrerInfo {
    APPSFLYER, ADJUST;

    @JvmField
    val value: String = name.lowercase()
}
