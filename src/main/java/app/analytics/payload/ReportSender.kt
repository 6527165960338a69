/*
 * Builds and sends one POST report per call. A subclass supplies the base URL, extra query
 * parameters, the body and extra info fields. send() builds the URL first; buildRequest() then
 * adds an encrypted JSON header of device, app and channel fields. OkHttp runs the call
 * asynchronously, and ReportCallback turns its outcome into exactly one SyncListener call.
 */
package app.analytics.payload

import android.os.Build
import ads.util.DesEncryptor
import ads.util.DeviceInfo
import app.analytics.PrefsField
import app.analytics3.TaggedRecord
import app.core2.TextStyle
import app.events2.SyncListener
import com.priratec.recovery.valuesper.helper.AppGlobals
import java.io.IOException
import java.util.Locale
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

abstract class ReportSender(
    val client: OkHttpClient,
) {
    /**
     * Read once when the object is built and may be null, so every use goes through ?. and
     * textStyle holds this same object.
     */
    val appConfig = AppGlobals.getInstance().config

    val channel: String by PrefsField("spChannel", "")
    val channelSub: String by PrefsField("spChannelSub", "")
    val realChannel: String by PrefsField("spRealChannel", "")
    val realChannelSub: String by PrefsField("spRealChannelSub", "")

    val googleAdId : String by PrefsField("spGoogleAdId", "")

    val spInstallTime : Long by PrefsField("spInstallTime", 0L)

    /** The session config: its signKey signs the JSON bodies. */
    @JvmField
    val textStyle: TextStyle? = appConfig

    /** The install time under the name BaseRequestClient reads. */
    val installTime: Long
        get() = spInstallTime

    fun getGoogleAdId2(): String = googleAdId

    fun getChannel2(): String = channel


    abstract fun getExtraInfo(): LinkedHashMap<String, String?>?
    abstract fun getBaseUrl(): String
    abstract fun getBody(): String
    abstract fun getUrlParams(): LinkedHashMap<String, String?>?

    open fun buildInfo(): String {
        val pkgInfo = AppGlobals.getInstance().packageInfo
        val jsonObject = JSONObject().apply {
            put("userId", DeviceInfo.getHashedDeviceId())
            put("af_uid", DeviceInfo.getAfUserId())
            put("googleId", googleAdId)
            put("p_name", pkgInfo?.packageName)
            put("appVersionName", pkgInfo?.versionName)
            put("versionName", pkgInfo?.versionName)
            put("appVersionCode", pkgInfo?.versionCode.toString())
            put("osVersion", Build.VERSION.RELEASE ?: "")
            put("deviceVersion", Build.VERSION.RELEASE ?: "")
            put("androidId", DeviceInfo.getAndroidId())
            put("resolution", DeviceInfo.getScreenResolution())
            put("deviceBrand", Build.BRAND ?: "")
            put("deviceModel", Build.MODEL ?: "")
            put("deviceLan", Locale.getDefault().language ?: "")
            // The real channel wins unless empty, e.g. realChannel "" and channel "organic" sends
            // "organic", while l_src always carries the plain channel.
            put("channel", realChannel.ifEmpty { channel })
            put("channelSub", realChannelSub.ifEmpty { channelSub })
            put("l_src", channel)
            put("i_ts", this@ReportSender.spInstallTime.toString())
            // 附加额外参数
            getExtraInfo()?.forEach { (k, v) ->
                put(k, v)
            }
        }.toString()
        val text = jsonObject.apply {
            // the request url is built here too; its result is not used
            buildUrl()
        }
        // Passes the JSON text and encryptKey (null when appConfig is null) to
        // DesEncryptor.encryptDesHex; its return becomes the "info" header.
        return DesEncryptor.encryptDesHex(text, appConfig?.encryptKey)
    }


    open fun send(callback: SyncListener) {
        val url = buildUrl()
        // A base URL that OkHttp cannot parse makes buildUrl() return null, so this reports the
        // error synchronously and makes no network call.
        if (url.isNullOrEmpty()) {
            callback.onError(
                TaggedRecord(
                    "", -99, -99, 48, "request url empty", null
                )
            )
            return
        }
        val request = buildRequest(url)
        // enqueue returns at once, and ReportCallback then runs on an OkHttp worker thread rather
        // than the caller's thread.
        client.newCall(request).enqueue(ReportCallback(callback))
    }


    open fun buildRequest(url: String): Request {
        // Built anew for each request, so the header carries the preference values current at send
        // time.
        val requestInfo = buildInfo()
        return Request.Builder()
            .url(url)
            .addHeader("info", requestInfo)
            .post(getBody().toRequestBody("text/x-markdown; charset=utf-8".toMediaTypeOrNull()))
            .build()
    }

    open fun buildUrl(): String? {
        // appId and rTime come before the subclass parameters, and addQueryParameter appends, so a
        // repeated name gives a repeated parameter rather than a replaced one.
        return getBaseUrl().toHttpUrlOrNull()?.newBuilder()?.apply {
            addQueryParameter("appId", appConfig?.appId)
            addQueryParameter("rTime", System.currentTimeMillis().toString())
            // map is used only for its side effect, and its list result is dropped.
            getUrlParams()?.map {
                addQueryParameter(it.key, it.value)
            }
        }?.toString()
    }

    private class ReportCallback(
        private val callback: SyncListener) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            val result = TaggedRecord(
                e.message.toString(),
                -99, -99, 48, "", null
            )
            callback.onError(result)
        }

        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                // The body is never read on this path, so closing it here releases the connection.
                response.close()
                callback.onError(
                    TaggedRecord(
                        response.message, response.code,
                        -99, 48, "response is fail", null,
                    )
                )
                return
            }
            // string() reads the whole body and closes it, so it can be called only once per
            // response.
            val data = response.body?.string()
            if (data.isNullOrEmpty()) {
                callback.onError(TaggedRecord(
                    response.message, response.code, -99, 48,
                    "response data is empty", null)
                )
                return
            }
            try {
                val jsonObject = JSONObject(data)
                // optInt gives 0 when resCode is missing or not numeric, which sends such a reply
                // down the error path.
                val resCode = jsonObject.optInt("resCode")
                val message = jsonObject.optString("message")
                val resData = jsonObject.optString("data")
                val result = TaggedRecord(response.code, response.message, resCode, message, resData, dataRaw = data)
                // Success depends on the JSON resCode, not the HTTP status, so HTTP 200 with
                // {"resCode":500} reaches onError.
                if (resCode.toString().toInt() == 200) {
                    callback.onSuccess(data, result)

                } else {
                    callback.onError(result)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback.onError(TaggedRecord(response.message, response.code,
                    -99, 48, e.message ?: "unknown", null))
            }
        }
    }

}
