package app.remoteconfig

internal data class ConfigFetchSucceededEvent(
    val requestId: String,
    val requestStartTimeMillis: Long,
    val completionTimeMillis: Long,
    val firstInitializationTimeMillis: Long,
    val isFirstFetchAttempt: Boolean,
    val changed: Boolean,
    val publishedVersion: Long,
    val updateTime: Long,
    val isFirstSuccessfulFetch: Boolean
) {
    override fun toString(): String =
        "CmsRemoteConfigFetchSucceededEvent(requestId=$requestId, " +
            "requestStartTimeMillis=$requestStartTimeMillis, " +
            "completionTimeMillis=$completionTimeMillis, " +
            "firstInitializationTimeMillis=$firstInitializationTimeMillis, " +
            "isFirstFetchAttempt=$isFirstFetchAttempt, changed=$changed, " +
            "publishedVersion=$publishedVersion, updateTime=$updateTime, " +
            "isFirstSuccessfulFetch=$isFirstSuccessfulFetch)"
}
