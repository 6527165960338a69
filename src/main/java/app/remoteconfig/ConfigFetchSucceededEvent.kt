/*
 * Immutable record of one completed config fetch: the request id, the start, completion and first
 * initialization times, the first-attempt flag, the changed flag, the published version and update
 * time, and whether this was the first successful fetch.
 */
package app.remoteconfig

internal data class ConfigFetchSucceededEvent(
    @JvmField val requestId: String,
    @JvmField val requestStartTimeMillis: Long,
    @JvmField val completionTimeMillis: Long,
    @JvmField val firstInitializationTimeMillis: Long,
    @JvmField val isFirstFetchAttempt: Boolean,
    @JvmField val changed: Boolean,
    @JvmField val publishedVersion: Long,
    @JvmField val updateTime: Long,
    @JvmField val isFirstSuccessfulFetch: Boolean
) {
    /**
     * The printed label is CmsRemoteConfigFetchSucceededEvent, and fields appear in declaration
     * order.
     */
    override fun toString(): String =
        "CmsRemoteConfigFetchSucceededEvent(requestId=$requestId, " +
            "requestStartTimeMillis=$requestStartTimeMillis, " +
            "completionTimeMillis=$completionTimeMillis, " +
            "firstInitializationTimeMillis=$firstInitializationTimeMillis, " +
            "isFirstFetchAttempt=$isFirstFetchAttempt, changed=$changed, " +
            "publishedVersion=$publishedVersion, updateTime=$updateTime, " +
            "isFirstSuccessfulFetch=$isFirstSuccessfulFetch)"
}
