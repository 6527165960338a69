/*
 * Runs one custom bidding round for a placement and turns the returned bids into ImageRecord
 * entries. It first logs a request event to the local Analytics2 DAO and to the AppGlobals data
 * store. It then fetches a request id from the CustomBiddingBusiness repository on the IO
 * dispatcher and posts the bidder token and bid count through AttributionRequests, using the
 * repository's client. A 200 response with a non-empty body is parsed into records and followed by
 * a success event. Any other response logs a failure event in both places and returns null.
 */
package ads.util

import adsource.AdSourceType
import android.util.Log
import app.analytics.payload.AttributionRequests
import app.analytics3.AttributionSource
import app.analytics3.AttributionType
import app.core2.AdEventRecord
import app.core2.EventSource
import app.core2.ImageRecord
import app.events2.Analytics2
import com.facebook.ads.BidderTokenProvider
import com.priratec.recovery.valuesper.helper.AppGlobals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun startCustomBidding(
    placementId: String,
    adNum: Int,
    model: String,
    repository: CustomBiddingBusiness
): List<ImageRecord>? {
    // Record the bidding request locally
    Analytics2.instance.syncManager?.let {
        // The local insert is skipped when syncManager is null, but the data store event below is
        // still submitted.
        it.dao.insert(
            AdEventRecord(EventSource.primary.code, 1, System.currentTimeMillis(), placementId, "c_bidding", model)
        )
    }

    val dataStore = AppGlobals.getInstance().dataStore
    val source = AttributionSource.BIDDING

    val type = AttributionType.DEFAULT
    // Here adNum is the requested count; the success event reuses the key but reports how many
    // records were actually built.
    val params = mapOf("placementId" to placementId, "model" to model, "adNum" to adNum.toString(),)
    dataStore.submitRequest("EVENT_C_BIDDING_REQUEST", source, type, params)


    val context = AppGlobals.getInstance().getApplication()
    val token = BidderTokenProvider.getBidderToken(context)
    // The token is nested under the audienceNetwork key, so the request carries a JSON object
    // rather than a bare token string.
    val bidPayloadJson = JSONObject().apply {
        put("audienceNetwork", token)
    }


    // fetchRequestId runs on Dispatchers.IO so the caller's dispatcher is not held while it works;
    // its result is sent as reqId.
    val baseData = withContext(Dispatchers.IO) {
        repository.fetchRequestId()
    }


    val httpResult = AttributionRequests.Request(
        placementId,
        bidderToken = bidPayloadJson,
        reqId = baseData,
        bidNum = adNum,
        client = repository.client // 直接使用 repository 的 client
    ).execute()

    httpResult.toString()

    // Only a 200 status with a non-empty body is parsed, so an empty 200 falls into the failure
    // branch.
    if (httpResult.statusCode == 200 && httpResult.body.isNotEmpty()) {
        val responseJson = JSONObject(httpResult.body)
        // A response without bidResultList returns null with neither a success nor a failure
        // event.
        val resultArray = responseJson.optJSONArray("bidResultList") ?: return null
        val results = mutableListOf<ImageRecord>()

        for (i in 0 until resultArray.length()) {
            // Entries that are not JSON objects are skipped silently.
            val item = resultArray.optJSONObject(i) ?: continue

            val adFormat = item.optString("adFormat")
            val bidPayload = item.optString("bidPayload")
            val bidPlatformName = item.optString("platformName")
            val appId = item.optString("platformPlacementId")
            val impressionId = item.optString("winBidImpId")
            val scenesId = AppGlobals.getInstance().session
            // optDouble yields NaN when price is missing or not numeric, and that value is stored
            // as is.
            val price = item.optDouble("price")

            // The first source whose platformName matches is used, and unmatched bids are dropped
            // with only a log line. For example, three bids with one unknown platform give two
            // records, and the success event reports adNum 2.
            val adSource = AdSourceType.sources.find {
                it.platformName == bidPlatformName
            }

            if (adSource != null) {
                results.add(
                    ImageRecord(
                        appId,
                        adSource.displayName,
                        bidPayload,
                        impressionId,
                        price,
                        placementId,
                        adFormat,
                        model
                    )
                )

            } else {
                Log.i("LorlaTec", "startCustomBidding: ad platform is not support")
            }
        }

        val successType = AttributionType.DEFAULT
        val successParams = mapOf(
            "placementId" to placementId,
            "model" to model,
            "adNum" to results.size.toString(),
        )
        AppGlobals.getInstance().dataStore.submitRequest("EVENT_C_BIDDING_SUCCESS", source, successType, successParams)

        return results

    } else {
        // 失败分析
        Analytics2.instance.syncManager?.let {
            it.dao.insert(
                AdEventRecord(EventSource.secondary.code, 1, System.currentTimeMillis(), placementId, "c_bidding", model)
            )
        }

        val failedType = AttributionType.DEFAULT
        val failedParams = mapOf(
            "placementId" to placementId,
            "model" to model,
            "adNum" to adNum.toString(),
            "errorMessage" to ("code=${httpResult.statusCode},msg=${httpResult.message}"),
        )
        AppGlobals.getInstance().dataStore.submitRequest("EVENT_C_BIDDING_FAIL", source, failedType, failedParams)
        return null
    }
}
