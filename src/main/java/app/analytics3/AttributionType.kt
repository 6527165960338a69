package app.analytics3

/** What kind of analytics event it is; [value] is what the event record carries. */
enum class AttributionType {
    BACKUP_AD, BLOCKED, CACHE_HIT, CLOSE, CONFIGURE, CONFIG_FETCH, CONVERSION_DATA, DEFAULT,
    DURATION, FAIL, LIMITED, PAID, PREPARE, RESUME, STANDARD, STOP;

    @JvmField
    val value: String = name.lowercase()
}
