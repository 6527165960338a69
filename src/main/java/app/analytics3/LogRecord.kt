package app.analytics3

/**
 * One log event (a row of LogEvent): [id] is the event name, [label] its category, [category]
 * its action and [timestamp] when it happened; [method] to [contentType] are the five extras,
 * [encoding] the extra JSON, [ratio] the value, [status] the transaction id, [reason] the currency,
 * [message] the platform, [code] the JSON type and [body] the ETag. [durationMillis] is the row id,
 * 0 until the event is stored.
 */
class LogRecord(
    @JvmField var id: String,
    @JvmField var label: String,
    @JvmField var category: String,
    @JvmField var timestamp: Long,
    @JvmField var method: String = "",
    @JvmField var path: String = "",
    @JvmField var protocol: String = "",
    @JvmField var version: String = "",
    @JvmField var contentType: String = "",
    @JvmField var encoding: String = "",
    @JvmField var ratio: Double? = null,
    @JvmField var status: String = "",
    @JvmField var reason: String = "",
    @JvmField var message: String = "",
    @JvmField var code: Int = 0,
    @JvmField var body: String = "",
) {
    @JvmField
    var durationMillis: Long = 0

    /** An event with a name, category and action at [timestamp]; everything else is empty. */
    constructor(trackingKey: String, adSource: String, eventType: String, timestamp: Long) :
        this(trackingKey, adSource, eventType, timestamp, "")

    override fun equals(other: Any?): Boolean =
        other is LogRecord && durationMillis == other.durationMillis && fields() == other.fields()

    override fun hashCode(): Int = 31 * fields().hashCode() + durationMillis.hashCode()

    override fun toString(): String = "LogRecord(uid=$durationMillis, ${fields()})"

    private fun fields(): List<Any?> = listOf(
        id, label, category, timestamp, method, path, protocol, version, contentType, encoding,
        ratio, status, reason, message, code, body,
    )
}
