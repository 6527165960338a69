/*
 * Holds install attribution fields, with empty or null defaults for anything not yet known.
 */
package app.attribution

data class AttributionData(
    @JvmField val googleAdId: String = "",
    @JvmField val limitAdTracking: Boolean = false,
    @JvmField val installReferrer: String = "",
    @JvmField val otherPlatform: ReferrerInfo? = null,
    @JvmField val otherPlatformChannel: String = "",
    @JvmField val otherPlatformChannelSub: String = "",
    @JvmField val otherPlatformInfo: String = ""
) {
    /** The other platform's data under the name the report reads. */
    @JvmField val otherPlatformExtra: String = otherPlatformInfo

    companion object {
        /** Nothing known yet. */
        @JvmField val UNKNOWN = AttributionData()
    }
}
