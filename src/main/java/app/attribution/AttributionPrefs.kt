package app.attribution

import app.analytics.PrefsField
import app.prefs.PrefEntry
import com.priratec.recovery.valuesper.helper.AppGlobals

/**
 * What the app keeps about its install attribution: the Play install referrer (first value wins),
 * the channel the server assigned ([channelPref]/[channelSubPref], read back by the reports as
 * spChannel/spChannelSub), the real channel ([rchPref]/[rchsPref], spRealChannel/spRealChannelSub),
 * the deep link, the retry flag of a failed report and whether the first-open report went out.
 */
open class AttributionPrefs {
    @JvmField val referrerPref = PrefsField("spInstallReferrer", "")
    @JvmField val channelPref = PrefEntry("spChannel", "")
    @JvmField val channelSubPref = PrefEntry("spChannelSub", "")
    @JvmField val rchPref = PrefEntry("spRealChannel", "")
    @JvmField val rchsPref = PrefEntry("spRealChannelSub", "")
    @JvmField val deeplinkPref = PrefEntry("spDeeplink", "")
    @JvmField val retryPref = PrefEntry("spAttributionRetry", false)
    @JvmField val reportedPref = PrefEntry("spInstallReported", false)

    /** The Google advertising id and its limit flag, as the ad side stored them. */
    @JvmField val googleAdIdPref = PrefEntry("spGoogleAdId", "")

    fun getReferrer(): String = referrerPref.get(referrerPref.defaultValue, referrerPref.key)

    fun isReported(): Boolean = reportedPref.get(reportedPref.defaultValue, reportedPref.key)

    fun setReported() = reportedPref.put(true, reportedPref.key)

    /** The install as the first-open report sends it, with another platform's channel if any. */
    fun create(
        otherPlatform: ReferrerInfo?,
        channel: String,
        channelSub: String,
        info: String,
    ): AttributionData = AttributionData(
        googleAdId = googleAdIdPref.get(googleAdIdPref.defaultValue, googleAdIdPref.key),
        limitAdTracking = false,
        installReferrer = getReferrer(),
        otherPlatform = otherPlatform,
        otherPlatformChannel = channel,
        otherPlatformChannelSub = channelSub,
        otherPlatformInfo = info,
    )

    fun createPayload(
        otherPlatform: ReferrerInfo? = null,
        channel: String = "",
        channelSub: String = "",
        info: String = "",
    ): AttributionData = create(otherPlatform, channel, channelSub, info)

    companion object {
        /** [createPayload] with the arguments whose bit is set in [mask] left at their defaults. */
        @JvmStatic
        fun `createPayload$default`(
            prefs: AttributionPrefs,
            otherPlatform: ReferrerInfo?,
            channel: String?,
            channelSub: String?,
            mask: Int,
        ): AttributionData = prefs.createPayload(
            if (mask and 1 != 0) null else otherPlatform,
            if (mask and 2 != 0 || channel == null) "" else channel,
            if (mask and 4 != 0 || channelSub == null) "" else channelSub,
        )

        /** The application the attribution pieces work in. */
        @JvmStatic
        fun application() = AppGlobals.getInstance().application
    }
}
