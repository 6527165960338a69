package app.core2

/**
 * The ad rule (a row of AdRuleData): the switches for every network ([adSwitch]) and for Google,
 * Meta and the other networks, the request frequency ([frequency]: cool-down, requests per
 * window, window) and when the current cool-down started ([cdStartTime], 0 when none).
 */
class StorageLocations(
    @JvmField val uid: Long,
    @JvmField val adSwitch: Insets,
    @JvmField val adGoogleSwitch: Insets,
    @JvmField val adMetaSwitch: Insets,
    @JvmField val adOtherSwitch: Insets,
    @JvmField val frequency: Size3,
) {
    @JvmField
    var cdStartTime: Long = 0L

    /** A rule as stored, with its cool-down start. */
    constructor(
        uid: Long,
        cdStartTime: Long,
        adSwitch: Insets,
        adGoogleSwitch: Insets,
        adMetaSwitch: Insets,
        adOtherSwitch: Insets,
        frequency: Size3,
    ) : this(uid, adSwitch, adGoogleSwitch, adMetaSwitch, adOtherSwitch, frequency) {
        this.cdStartTime = cdStartTime
    }

    /** The cool-down start under the names the request gate and the config parser use. */
    var runtimeState: Long
        get() = cdStartTime
        set(value) {
            cdStartTime = value
        }

    var lastAccess: Long
        get() = cdStartTime
        set(value) {
            cdStartTime = value
        }

    /** The request frequency (the request gate's name for [frequency]). */
    val source: Size3 get() = frequency

    /** The switches that apply to every network. */
    fun resolveRoot(): Insets = adSwitch
}
