package app.analytics.payload

import app.core2.TextStyle
import com.priratec.recovery.valuesper.helper.AppGlobals
import okhttp3.OkHttpClient
import org.json.JSONObject
import signing.RequestSigner

/** The custom bidding's request to the app's server. */
object AttributionRequests {

    /** What the server answered: its HTTP status, body (empty on failure) and message. */
    class HttpResult(@JvmField val statusCode: Int, @JvmField val body: String, @JvmField val message: String) {
        override fun toString(): String = "HttpResult(statusCode=$statusCode, message=$message)"
    }

    /**
     * Asks the bidding server for up to [bidNum] bids on [placementId] with the networks' bidder
     * tokens; the body is signed like every report. The address is the session's customBidding one.
     */
    class Request(
        private val placementId: String,
        private val bidderToken: JSONObject,
        private val reqId: String,
        private val bidNum: Int,
        client: OkHttpClient,
    ) : BaseRequestClient(client) {

        override fun getBaseUrl(): String =
            if (AppGlobals.getInstance().session != null) TextStyle.currentSession()?.urlCustomBidding ?: "" else ""

        override fun getUrlParams(): LinkedHashMap<String, String?>? = null

        override fun getExtraInfo(): LinkedHashMap<String, String?>? = null

        override fun getBody(): String {
            val json = JSONObject()
                .put("placementId", placementId)
                .put("bidderToken", bidderToken)
                .put("reqId", reqId)
                .put("bidNum", bidNum)
            return RequestSigner.sign(json.toString(), textStyle?.signKey)
        }

        /** Sends the request and waits for the answer. */
        fun execute(): HttpResult {
            val url = buildUrl()
            if (url.isNullOrEmpty()) return HttpResult(-99, "", "request url empty")
            return try {
                client.newCall(buildRequest(url)).execute().use { response ->
                    HttpResult(response.code, response.body?.string() ?: "", response.message)
                }
            } catch (e: Exception) {
                HttpResult(-1, "", e.toString())
            }
        }
    }
}
