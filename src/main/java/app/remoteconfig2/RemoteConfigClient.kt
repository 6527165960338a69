/*
 * Builds a GET request whose header carries an encrypted JSON description of the device and app,
 * and turns the JSON reply back into a decrypted config string. buildRequest gathers a device hash
 * and version info, encrypts it with a fresh IV, and attaches the app key and timestamp as query
 * parameters. handleResponse checks the reply's code field, pulls the data field, and decrypts it
 * with the same config.cipherKey. Encryption and decryption share one layout: a 16-byte IV
 * followed by ciphertext, Base64-encoded. logLong pretty-prints JSON and splits it into
 * byte-limited chunks for the logger.
 */
package app.remoteconfig2

import android.os.Build
import android.provider.Settings
import android.util.Log
import app.attest.CommonText
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.toByteString
import app.remoteconfig.ClientConfig
import app.remoteconfig.ConfigErrorCode
import app.remoteconfig.ConfigFetchException
import app.strings.ini
import java.security.MessageDigest
import javax.crypto.Cipher
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

internal class RemoteConfigClient(
    private val config: ClientConfig,
    private val deviceContext: ContextHolder,
    private val appContext: AppContextHolder,
    val logger: CmsRemoteConfig,
) {
    /**
     * One OkHttpClient per RemoteConfigClient instance, exposed only as a Call.Factory.
     */
    val httpClient: Call.Factory = OkHttpClient()
    /**
     * Its random source supplies the IV for every encryptData call.
     */
    private val cipherHelper = CipherFactory()

    /**
     * Because encryptData draws a new random IV each time, two calls with the same device info
     * still give different header values.
     */
    fun buildRequest(timestamp: Long, tag: String): Request {
        val deviceInfo = JSONObject()
            .put(signatureField, generateSignature())
            .put(versionNameField, getAppVersionName())
            .put(versionCodeField, getVersionCodeToString())
            .toString()

        val encryptedData = encryptData(deviceInfo)

        // The request carries the app key and timestamp in clear query parameters; only the device
        // info is encrypted.
        val url = config.url.toHttpUrl().newBuilder()
            .addQueryParameter(appKeyParam, config.appKey)
            .addQueryParameter(timestampParam, timestamp.toString())
            .build()
        logLong(Log.DEBUG, tag, ini(""), url.toString())
        logLong(Log.DEBUG, tag, ini(""), deviceInfo)
        logLong(Log.DEBUG, tag, ini(""), encryptedData)

        // The encrypted payload travels in a header named by dataField, so the request has no
        // body.
        return Request.Builder()
            .url(url)
            .get()
            .header(dataField, encryptedData)
            .build()
    }

    /** Fetches the config: the request, the reply decrypted (HttpFetchCoroutine.kt). */
    suspend fun fetch(timeSec: Long, fetchTimeout: Long): String = fetchRemoteConfig(timeSec, fetchTimeout)

    /**
     * Same result as handleResponse; it only forwards to it.
     */
    fun decodeResponse(body: String, tag: String): String = handleResponse(body, tag)

    fun handleResponse(body: String, tag: String): String {
        // Any text that is not a JSON object becomes PARSE_ERROR, with the parser's exception kept
        // as the cause.
        val payload = try {
            JSONObject(body)
        } catch (error: Exception) {
            throw ConfigFetchException(ConfigErrorCode.PARSE_ERROR, ini(""), error)
        }

        // The Int.MIN_VALUE default means a missing or non-numeric code fails this check just like
        // a wrong one.
        if (payload.optInt(codeField, Int.MIN_VALUE) != 200) {
            throw ConfigFetchException(ConfigErrorCode.BAD_RESPONSE_CODE, ini(""), null)
        }

        val encodedData = if (payload.has(dataField)) {
            payload.optString(dataField)
        } else {
            throw ConfigFetchException(ConfigErrorCode.PARSE_ERROR, ini(""), null)
        }
        // A present but empty or whitespace-only data field is rejected before any Base64
        // decoding.
        if (encodedData.isBlank()) {
            throw ConfigFetchException(ConfigErrorCode.PARSE_ERROR, ini(""), null)
        }

        val decryptedPayload = decryptData(encodedData)
        logLong(Log.DEBUG, tag, ini(""), decryptedPayload)
        return decryptedPayload
    }

    private fun getVersionCodeToString(): String {
        // runCatching is inline, so the returns inside leave the whole function; any exception
        // falls through to the fallback below.
        appContext.context.runCatching {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // From API 28 longVersionCode is read; older releases use the deprecated int
            // versionCode.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toString()
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toString()
            }
        }
        return ini("")
    }

    /**
     * Returns "" when the package lookup fails or versionName is null.
     */
    private fun getAppVersionName(): String {
        appContext.context.runCatching {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            return packageInfo.versionName ?: ""
        }
        return ""
    }

    private fun generateSignature(): String {
        // A failed lookup and a null result both become "", so the hash is still computed from
        // brand and model alone.
        val androidId = runCatching {
            Settings.Secure.getString(
                deviceContext.context.contentResolver,
                ini("")
            )
        }.getOrElse { "" } ?: ""
        val manufacturer = Build.BRAND
        val model = Build.MODEL
        val signatureString = CommonText.combine(androidId, manufacturer, model)
        val bytes = MessageDigest.getInstance(LanguageSaveAction.digestAlgorithm)
            .digest(signatureString.toByteArray())
        // Each digest byte is formatted on its own and the pieces are joined with no separator.
        return bytes.joinToString("") { String.format(ini(""), it) }
    }

    private fun decryptData(encryptedData: String): String {
        try {
            // Okio returns null for input that is not valid Base64, which is turned into an
            // exception and then a CRYPTO_ERROR.
            val encryptedBytes = encryptedData.decodeBase64()?.toByteArray()
                ?: throw IllegalArgumentException(ini(""))
            // Anything of 16 bytes or fewer has no ciphertext after the IV. For example, 48
            // decoded bytes give a 16-byte IV and 32 bytes of ciphertext.
            if (encryptedBytes.size <= 16) {
                throw IllegalArgumentException(ini(""))
            }
            // The first 16 bytes are the IV, the rest is the ciphertext.
            val iv = encryptedBytes.copyOfRange(0, 16)
            val actualEncryptedData = encryptedBytes.copyOfRange(16, encryptedBytes.size)
            val cipher = CipherFactory.createCipher(config.cipherKey, Cipher.DECRYPT_MODE, iv)
            val decryptedBytes = cipher.doFinal(actualEncryptedData)
            return decryptedBytes.toString(Charsets.UTF_8)
        } catch (error: ConfigFetchException) {
            // A ConfigFetchException is rethrown unchanged so its code is not rewrapped as
            // CRYPTO_ERROR by the general catch.
            throw error
        } catch (error: Exception) {
            throw ConfigFetchException(ConfigErrorCode.CRYPTO_ERROR, ini(""), error)
        }
    }

    private fun encryptData(payload: String): String {
        try {
            val random = ByteArray(16)
            cipherHelper.random.nextBytes(random)
            val cipher = CipherFactory.createCipher(config.cipherKey, Cipher.ENCRYPT_MODE, random)
            val encrypted = cipher.doFinal(payload.toByteArray())
            // The IV is prepended to the ciphertext.
            val array = random.copyOf(16 + encrypted.size)
            encrypted.copyInto(array, 16)
            // The URL-safe Base64 alphabet is used so the value fits in a header.
            return array.toByteString().base64Url()
        } catch (error: Exception) {
            throw ConfigFetchException(ConfigErrorCode.CRYPTO_ERROR, ini(""), error)
        }
    }

    fun logLong(priority: Int, tag: String, prefix: String, message: String) {
        // Space for the indent prefix is subtracted from this limit. With a 2-byte prefix, for
        // example, each chunk may hold 3070 bytes.
        val maxChars = 3072
        val indentReserve = JsonNormalizer.indentPrefix.toByteArray().size
        val byteLimit = maxChars - indentReserve
        // If JSON parsing or normalizing fails, the raw message is logged instead.
        val pretty = runCatching {
            val trimmed = message.trimStart()
            // Only the first non-blank character chooses the format, and an empty message falls to
            // the else branch.
            when (trimmed.firstOrNull()) {
                '{' -> {
                    val obj = JSONObject(message)
                    val normalized = JsonNormalizer.normalizeObject(obj, 0)
                    JsonNormalizer.toUnescapedJson(normalized)
                }

                '[' -> {
                    val arr = JSONArray(message)
                    val normalized = JsonNormalizer.normalizeArray(arr, 0)
                    JsonNormalizer.toUnescapedJson(normalized)
                }

                else -> message
            }
        }.getOrElse { message }

        val safeTag = "CmsRemoteConfig-$tag"

        val lines = pretty
            .replace(ini(""), ini(""))
            .replace('\r', '\n')
            .split(*charArrayOf())
        val all = mutableListOf<String>()
        lines.forEach { line ->
            if (line.isEmpty()) {
                all.add("")
            } else {
                // Split the line into pieces that fit the byte limit without breaking code points.
                val firstChunks = mutableListOf<String>()
                val cur = StringBuilder()
                var curBytes = 0
                var i = 0
                while (i < line.length) {
                    val cp = line.codePointAt(i)
                    val count = Character.charCount(cp)
                    val piece = String(Character.toChars(cp))
                    val pb = piece.toByteArray().size
                    // A chunk is flushed before a code point that would overflow it. For example,
                    // at 3068 of 3070 bytes, a 4-byte emoji starts a new chunk. The isNotEmpty
                    // check lets a single oversized code point through instead of looping.
                    if (curBytes + pb > byteLimit && cur.isNotEmpty()) {
                        firstChunks.add(cur.toString())
                        cur.setLength(0)
                        curBytes = 0
                    }
                    cur.append(piece)
                    curBytes += pb
                    // Advancing by charCount keeps surrogate pairs together.
                    i += count
                }
                if (cur.isNotEmpty()) {
                    firstChunks.add(cur.toString())
                }
                all.addAll(firstChunks)
            }
        }

        // The prefix is logged first as its own entry, then each chunk in order, all under the
        // same tag.
        listOf("" + prefix).plus(all.map { "" + it }).forEach { logger.log(safeTag, it) }
    }

    companion object {
        private var appKeyParam: String = ""

        private var timestampParam: String = ""

        private var dataField: String = "data"

        private var signatureField: String = ""

        private var versionNameField: String = "v_name"

        private var versionCodeField: String = "v_code"

        private var codeField: String = "code"

        /**
         * Runs once when the companion is first used, so the literal defaults above are replaced
         * before any request or response uses these names.
         */
        init {
            appKeyParam = ini("")
            timestampParam = ini("")
            dataField = ini("")
            signatureField = ini("")
            versionNameField = ini("")
            versionCodeField = ini("")
            codeField = ini("")
            ini("")
            ini("")
        }
    }
}
