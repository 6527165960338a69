package app.remoteconfig

internal data class ConfigFetchFailedEvent(
    val requestId: String,
    val requestStartTimeMillis: Long,
    val failureTimeMillis: Long,
    val firstInitializationTimeMillis: Long,
    val isFirstFetchAttempt: Boolean,
    val errorCode: ConfigErrorCode?,
    val message: String?,
    val httpStatusCode: Int?,
    val causeClassName: String?,
    val causeMessage: String?
) {
    override fun toString(): String =
        "CmsRemoteConfigFetchFailedEvent(requestId=$requestId, " +
            "requestStartTimeMillis=$requestStartTimeMillis, " +
            "failureTimeMillis=$failureTimeMillis, " +
            "firstInitializationTimeMillis=$firstInitializationTimeMillis, " +
            "isFirstFetchAttempt=$isFirstFetchAttempt, errorCode=$errorCode, " +
            "message=$message, httpStatusCode=$httpStatusCode, " +
            "causeClassName=$causeClassName, causeMessage=$causeMessage)"
}
