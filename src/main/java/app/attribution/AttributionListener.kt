/*
 * Handles AppsFlyer conversion callbacks and records the first non-organic attribution. On success
 * it checks a persisted flag and drops organic or source-less payloads. It logs the full payload
 * as an analytics event, then stores the media source, a campaign label and a JSON copy of the
 * payload in the tracker's stores. Finally it builds a referrer record from those stored values
 * and passes it to the adapter. Exceptions are printed and swallowed, so the callback never
 * throws.
 */
package app.attribution

import adrevenue.TrackerActionAdapter
import app.analytics3.AttributionSource
import app.analytics3.AttributionType
import app.attribution.AppsFlyerReported as DependencyProvider
import com.appsflyer.AppsFlyerConversionListener
import com.priratec.recovery.valuesper.helper.AppGlobals
import org.json.JSONObject

class AttributionListener(
    private val owner: AppsFlyerTracker,
    private val adapter: TrackerActionAdapter
) : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(map: Map<String?, Any?>?) {
        val tracker = owner
        val info = map.toString()
        val attributed = tracker.attributedFlag
        // Skips all work once the tracker's attributed flag reads true.
        if (attributed.read(attributed.defaultValue, attributed.key) as Boolean) return
        try {
            if (map == null) return
            // Only payloads whose af_status is exactly "Non-organic" continue, so a missing status
            // or "Organic" returns here.
            if (map["af_status"] as String? != "Non-organic") return


            val channel = map["media_source"] as String?
            val subRaw = map["af_adset"] as?String
            var sub = if (subRaw.isNullOrEmpty()) null else subRaw
            if (sub == null) sub = "null"
            val rawId = map["af_adset_id"] as? String
            val id = if (rawId.isNullOrEmpty()) null else rawId
            // Builds the campaign label from the adset and the adset id, with empty or missing
            // parts shown as "null": adset "A" and id "" give "A(null)".
            val detail = "${sub}(${ id ?: "null"})"
            if (channel.isNullOrEmpty()) {
                return }
            val properties = LinkedHashMap<String, String>()
            // Null keys are dropped and every value is stringified, so a null value becomes the
            // text "null".
            for ((key, value) in map) {
                if (key != null) properties[key] = value.toString()
            }
            AppGlobals.getInstance().analytics.adjustEvent(
                "AF_CONVERSION_DATA",
              AttributionSource.APPSFLYER, AttributionType.CONVERSION_DATA,
                properties = properties, immediate = true)
            val mediaSourceStore = tracker.mediaSourceStore
            mediaSourceStore.write(channel, mediaSourceStore.key)
            val campaignStore = tracker.campaignStore
            campaignStore.write(detail, campaignStore.key)
            // Raw conversion data as JSON, "{}" when it cannot be serialized
            val conversion = try {
                val filtered = LinkedHashMap<String, Any?>()
                for ((key, value) in map) {
                    if (key != null) filtered[key] = value
                }
                JSONObject(filtered).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                "{}"
            }
            val conversionStore = tracker.conversionStore
            conversionStore.write(conversion, conversionStore.key)
            // The campaign value is read back from the store it was written to just above, so it
            // matches detail.
            adapter.invoke(
                tracker.attributionPrefs.create(
                    ReferrerInfo.APPSFLYER,
                    tracker.referrerKey(),
                    campaignStore.read(campaignStore.defaultValue, campaignStore.key) as String,
                    conversion
                ),
                DependencyProvider(tracker, 5)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onConversionDataFail(error: String?) {

    }

    override fun onAppOpenAttribution(attributionData: Map<String, String>?) {
        val info = attributionData.toString()
    }

    override fun onAttributionFailure(error: String?) {

    }

}
