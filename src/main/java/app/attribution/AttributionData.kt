/*
 * Holds install attribution fields, with empty or null defaults for anything not yet known.
 */
package app.attribution

data class AttributionData(
    val googleAdId: String = "",
    val limitAdTracking: Boolean = false,
    val installReferrer: String = "",
    val otherPlatform: ReferrerInfo? = null,
    val otherPlatformChannel: String = "",
    val otherPlatformChannelSub: String = "",
    val otherPlatformInfo: String = ""
)
