/*
 * Immutable record of one failed config fetch: the request id, start and failure times, first
 * initialization time and first-attempt flag, plus an error code, message, HTTP status and cause
 * details, each of which may be null.
 */
package app.remoteconfig

internal data class ConfigFetchFailedEvent(
    @JvmField val requestId: String,
    @JvmField val requestStartTimeMillis: Long,
    @JvmField val failureTimeMillis: Long,
    @JvmField val firstInitializationTimeMillis: Long,
    @JvmField val isFirstFetchAttempt: Boolean,
    @JvmField val errorCode: ConfigErrorCode?,
    @JvmField val message: String?,
    @JvmField val httpStatusCode: Int?,
    @JvmField val causeClassName: String?,
    @JvmField val causeMessage: String?
) {
    /**
     * The printed label is CmsRemoteConfigFetchFailedEvent rather than the class name, and null
     * fields print as null.
     */
    override fun toString(): String =
        "CmsRemoteConfigFetchFailedEvent(requestId=$requestId, " +
            "requestStartTimeMillis=$requestStartTimeMillis, " +
            "failureTimeMillis=$failureTimeMillis, " +
            "firstInitializationTimeMillis=$firstInitializationTimeMillis, " +
            "isFirstFetchAttempt=$isFirstFetchAttempt, errorCode=$errorCode, " +
            "message=$message, httpStatusCode=$httpStatusCode, " +
            "causeClassName=$causeClassName, causeMessage=$causeMessage)"
}
