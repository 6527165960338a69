package app.analytics3

/** One CMS level (a row of CmsLevel): its [name], the [eventName] it applies to and its [value]. */
data class MeasuredEntry(
    @JvmField val uid: Long,
    @JvmField val name: String,
    @JvmField val eventName: String,
    @JvmField val value: Double,
)
