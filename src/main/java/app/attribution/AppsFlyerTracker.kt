package app.attribution

import HashUtil.IntHasher
import app.analytics.PrefsField
import kotlin.reflect.KProperty

/**
 * AppsFlyer's attribution handler: its conversion listener (AttributionListener) keeps the media
 * source, campaign and conversion data of a non-organic install and sends the first-open report
 * with them once ([preference], also read as [attributedFlag], marks it sent).
 */
class AppsFlyerTracker(@JvmField val attributionPrefs: AttributionPrefs) : AdTracker {

    /** Whether the AppsFlyer attribution was reported. */
    @JvmField val preference = PrefsField("spAfAttributed", false)
    @JvmField val mediaSourceStore = PrefsField("spAfMediaSource", "")
    @JvmField val campaignStore = PrefsField("spAfCampaign", "")
    @JvmField val conversionStore = PrefsField("spAfConversion", "")

    val attributedFlag: PrefsField<Boolean>
        get() = preference

    /** The media source AppsFlyer reported (the report's other-platform channel). */
    fun referrerKey(): String = mediaSourceStore.read(mediaSourceStore.defaultValue, mediaSourceStore.key)

    override fun isComplete(): Boolean = attributedFlag.read(false, attributedFlag.key)

    /** Sends a conversion that arrived before the reporter could take it. */
    override fun execute(report: (AttributionData, () -> Unit) -> Unit) {
        val source = referrerKey()
        if (source.isEmpty()) return
        report(
            attributionPrefs.create(
                ReferrerInfo.APPSFLYER,
                source,
                campaignStore.read(campaignStore.defaultValue, campaignStore.key),
                conversionStore.read(conversionStore.defaultValue, conversionStore.key),
            ),
        ) { preference.set(true, preference.property) }
    }

    companion object {
        /** The delegated properties' reflection objects (as DependencyProvider reads them). */
        @JvmField
        val properties: Array<KProperty<Any?>> = arrayOf(
            IntHasher.propertyRef(AppsFlyerTracker::class.java, "mediaSourceStore", "getMediaSourceStore()Ljava/lang/String;"),
            IntHasher.propertyRef(AppsFlyerTracker::class.java, "campaignStore", "getCampaignStore()Ljava/lang/String;"),
            IntHasher.propertyRef(AppsFlyerTracker::class.java, "conversionStore", "getConversionStore()Ljava/lang/String;"),
            IntHasher.propertyRef(AppsFlyerTracker::class.java, "attributed", "getAttributed()Z"),
        )
    }
}
