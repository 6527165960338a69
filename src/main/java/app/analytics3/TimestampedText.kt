package app.analytics3

/** One blacklisted event name (a row of BlackLogEvent); [id] is the row id, 0 for a new one. */
data class TimestampedText(
    @JvmField val id: Long,
    @JvmField val eventName: String,
)
