package app.analytics3

/**
 * The outcome of one request to the app's server: the HTTP status ([httpCode], [httpMessage]), the
 * server's result code and message ([code], [message]; -99 and the failure when the request itself
 * failed), its `data` field ([payload], decrypted where the client decrypts it) and the raw reply
 * ([dataRaw]). [tag], [name], [count] and [detail] are the same values under the names the
 * analytics event that logs a reply reads.
 */
class TaggedRecord(
    @JvmField val httpCode: Int,
    @JvmField val httpMessage: String,
    @JvmField val code: Int,
    @JvmField val message: String,
    @JvmField val payload: String = "",
    @JvmField val dataRaw: String? = null,
) {
    /** A failed request: no reply from the server to read, or one that could not be used. */
    constructor(
        message: String,
        httpCode: Int,
        errorCode: Int,
        pageIndex: Int,
        responseMsg: String,
        request: Any?,
    ) : this(httpCode, message, errorCode, responseMsg)

    @JvmField val tag: Int = httpCode
    @JvmField val name: String = httpMessage
    @JvmField val count: Int = code
    @JvmField val detail: String = message

    override fun toString(): String =
        "TaggedRecord(httpCode=$httpCode, httpMessage=$httpMessage, code=$code, message=$message, payload=$payload)"
}
