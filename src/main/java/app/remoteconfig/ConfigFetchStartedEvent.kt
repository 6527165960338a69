/*
 * Immutable record of a config fetch starting, keyed by its request id, with its start time and
 * first initialization time.
 */
package app.remoteconfig

internal data class ConfigFetchStartedEvent(
    @JvmField val isFirstFetchAttempt: Boolean,
    @JvmField val requestId: String,
    @JvmField val requestStartTimeMillis: Long,
    @JvmField val firstInitializationTimeMillis: Long
) {
    // Hashes in field order: requestId, start time, first initialization time, first attempt flag.
    override fun hashCode(): Int {
        // Covers the same four fields as the generated equals, so equal events always hash alike.
        var result = requestId.hashCode()
        result = result * 31 + requestStartTimeMillis.hashCode()
        result = result * 31 + firstInitializationTimeMillis.hashCode()
        // The flag adds 1231 for true or 1237 for false, which is the JVM Boolean hash.
        return result * 31 + isFirstFetchAttempt.hashCode()
    }

    override fun toString(): String =
        "CmsRemoteConfigFetchStartedEvent(requestId=$requestId, " +
            "requestStartTimeMillis=$requestStartTimeMillis, " +
            "firstInitializationTimeMillis=$firstInitializationTimeMillis, " +
            "isFirstFetchAttempt=$isFirstFetchAttempt)"
}
