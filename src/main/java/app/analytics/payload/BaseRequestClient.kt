/*
 * Builds POST requests for a reporting endpoint, sends them, and turns the JSON replies into
 * ApiResponse objects. Each request goes to a URL from buildUrl, which is the base URL plus an app
 * id, a timestamp and extra query parameters. It carries a DES-encrypted JSON of device and
 * install details in a "data" header and posts getBody() as its text body. send runs the call
 * asynchronously through ResponseCallback, while requestSync blocks and returns the result; both
 * decrypt the reply's "data" field with decryptData. The appConfig fontStyle value is the shared
 * key, both for encrypting the header and for decrypting replies.
 */
package app.analytics.payload

import ads.util.DeviceInfo as Analytics
import signing.RequestSigner
import android.os.Build
import app.analytics3.ApiResponse
import com.priratec.recovery.valuesper.helper.AppGlobals
import java.io.IOException
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import app.events2.SyncListener

/**
 * Request contents depend on getBaseUrl, getBody, getUrlParams and getExtraInfo; a null map from
 * either of the last two adds nothing.
 */
abstract class BaseRequestClient(client: OkHttpClient) : ReportSender(client) {

    /**
     * Decodes an upper-case hex string and decrypts it with DES/CBC, using the config key as key and IV.
     */
    fun decryptData(str: String): String {
        // With no app config there is no key, so the result is an empty string.
        val config = appConfig
        config?.let {
            val key = it.fontStyle
            val buf = str.toCharArray()
            val arr = ByteArray(str.length / 2)
            for (i in arr.indices) {
                // Each pair of characters gives one byte: "4F" is 4*16 + 15 = 79. Only upper-case
                // hex digits match, and any other character yields -1 from indexOf. An odd
                // trailing character is dropped because the array length rounds down.
                val c0 = "0123456789ABCDEF".indexOf(buf[i * 2]) * 16
                val c1 = "0123456789ABCDEF".indexOf(buf[i * 2 + 1])
                arr[i] = (c1 + c0 and 0xff).toByte()
            }

            try {
                // DESKeySpec uses the first 8 key bytes and throws if there are fewer. The same
                // bytes serve as the IV, which CBC requires to be exactly 8 bytes, so init
                // succeeds only for an 8-byte UTF-8 key.
                val data = key.toByteArray(charset = Charsets.UTF_8)
                val desKeySpec = DESKeySpec(data)
                val ivParameterSpec = IvParameterSpec(data)
                val secretKeyFactory = SecretKeyFactory.getInstance("DES")
                val securekey = secretKeyFactory.generateSecret(desKeySpec)
                val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
                cipher.init(Cipher.DECRYPT_MODE, securekey, ivParameterSpec)
                return String(cipher.doFinal(arr), Charsets.UTF_8)
            } catch (e: Throwable) {
                e.printStackTrace()
                return ""
            }
        }
        return ""
    }

    /**
     * Holds the client only to reach decryptData for the reply payload.
     */
    class ResponseCallback(private val listener: SyncListener, private val owner: BaseRequestClient) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            // Network failures carry -99 as both HTTP and error code, so listeners can tell them
            // apart from real HTTP replies.
            val response = ApiResponse(
                e.message.toString(), -99, -99, 48, "", null
            )
            listener.onError(response)
        }

        override fun onResponse(call: Call, response: Response) {
            // Non-2xx statuses go straight to onError, and the response is closed here because its
            // body is never read.
            if (!response.isSuccessful) {
                listener.onError(
                    ApiResponse(
                        message = response.message, httpCode = response.code, errorCode = -99,
                        pageIndex = 48, responseMsg = "response is fail", request = null
                    )
                )
                response.close()
                return
            }

            // string() reads the whole body and closes it, so it can be read only once.
            val res = response.body?.string()
            if (!res.isNullOrEmpty()) {
                try {
                    val json = JSONObject(res)
                    val code = json.optInt("code")
                    val msg = json.optString("msg")
                    val data = json.optString("data")
                    // If "data" is missing, optString gives an empty string, and decryptData then
                    // returns an empty string.
                    val dataDecrypted = owner.decryptData(data)
                    val dp = ApiResponse(
                        response.code, response.message, code, msg, dataDecrypted, res
                    )
                    // Success is decided by the JSON "code" field, not by the HTTP status: HTTP
                    // 200 with code 500 still goes to onError.
                    if (200 == code) {
                        listener.onSuccess(res, dp)
                    } else {
                        listener.onError(dp)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener.onError(
                        ApiResponse(
                            message = response.message, httpCode = response.code, errorCode = -99,
                            pageIndex = 48, responseMsg = e.message ?: "unknown", request = null
                        )
                    )
                }
            } else {
                listener.onError(
                    ApiResponse(
                        message = response.message, httpCode = response.code, errorCode = -99,
                        pageIndex = 48, responseMsg = "response data is empty", request = null
                    )
                )
            }
        }
    }

    override fun buildRequest(url: String): Request {
        val builder = Request.Builder()
        builder.url(url)
        // The header value is the encrypted hex string produced by buildInfo.
        builder.addHeader("data", buildInfo())
        builder.post(getBody().toRequestBody("text/x-markdown; charset=utf-8".toMediaTypeOrNull()))
        return builder.build()
    }

    /**
     * head: app info
     */
    override fun buildInfo(): String {
        val instance = AppGlobals.InstanceHolder.getInstance()
        val packageInfo = instance.packageInfo

        val info = JSONObject()
        info.put("u_id", Analytics.getHashedDeviceId())
        info.put("af_uid", Analytics.getAfUserId())
        info.put("gaid", getGoogleAdId2())
        info.put("p_name", packageInfo?.packageName)
        info.put("v_name", packageInfo?.versionName)
        info.put("v_code", packageInfo?.versionCode.toString())
        info.put("s_code", Build.VERSION.RELEASE ?: "")
        info.put("and_id", Analytics.getAndroidId())
        info.put("reso", Analytics.getScreenResolution())
        info.put("bra", Build.BRAND ?: "")
        info.put("mod", Build.MODEL ?: "")
        info.put("lan", Locale.getDefault().language ?: "")
        val reCArr = realChannel
        // Falls back to getChannel2 when realChannel is empty, in which case src and l_src carry
        // the same value.
        info.put("src", reCArr.ifEmpty { getChannel2() })
        val reCArr2 = realChannelSub
        info.put("src_sub", reCArr2.ifEmpty { channelSub })

        info.put("l_src", getChannel2())
        info.put("i_ts", installTime.toLong().toString())
        val extraInfo = getExtraInfo()
        // put replaces existing keys, so an extra entry named like a built-in field overrides it.
        extraInfo?.forEach {
            info.put(it.key, it.value)
        }

        buildUrl()
        val infoStr = info.toString()

        // Encrypted with the same fontStyle key that decryptData uses for replies.
        return RequestSigner.encryptDesHex(infoStr, this.appConfig?.fontStyle)
    }

    override fun buildUrl(): String? {
        // Returns null when the base URL cannot be parsed, which send and requestSync report as
        // "request url empty".
        val originalHttpUrl: HttpUrl? = getBaseUrl().toHttpUrlOrNull()
        if (null != originalHttpUrl) {
            val builder = originalHttpUrl.newBuilder()
            builder.addQueryParameter("a_id", appConfig?.fontWeight)
            // The timestamp changes on every call, so two calls produce different URLs.
            builder.addQueryParameter("t_stamp", System.currentTimeMillis().toString())
            val urlParams = getUrlParams()
            urlParams?.forEach {
                builder.addQueryParameter(it.key, it.value)
            }
            return builder.toString()
        }
        return null
    }

    override fun send(listener: SyncListener) {
        val url = buildUrl()
        if (url.isNullOrEmpty()) {
            listener.onError(
                ApiResponse(
                    "", -99, -99, 48, "request url empty", null
                )
            )
        } else {
            val request = buildRequest(url)
            // enqueue returns at once, and ResponseCallback runs later on an OkHttp dispatcher
            // thread.
            client.newCall(request).enqueue(ResponseCallback(listener, this))
        }
    }

    fun requestSync(): ApiResponse {
        val url = buildUrl()
        if (url.isNullOrEmpty()) {
            return ApiResponse("", -99, -99, 48, "request url empty", null)
        } else {
            try {
                val request = buildRequest(url)
                // use closes the response on every return path, including the early returns inside
                // the block.
                client.newCall(request).execute().use { response ->

                    val res = response.body?.string()
                    // Unlike ResponseCallback, this path does not check the HTTP status: any
                    // status with a non-empty body is parsed, and the JSON code is left for the
                    // caller to judge.
                    if (res.isNullOrEmpty()) {
                        return ApiResponse(
                            message = response.message, httpCode = response.code, errorCode = -99,
                            pageIndex = 48, responseMsg = "response data is empty", request = null
                        )
                    } else {
                        val json = JSONObject(res)
                        val code = json.optInt("code")
                        val msg = json.optString("msg")
                        val data = json.optString("data")
                        val dataDecrypted = decryptData(data)
                        return ApiResponse(
                            response.code, response.message, code, msg, dataDecrypted, res
                        )
                    }
                }
            } catch (clientProtocolException: Exception) {
                clientProtocolException.printStackTrace()
                return ApiResponse("", -99, -99, 48, clientProtocolException.message.toString(), null)
            }
        }
    }
}
