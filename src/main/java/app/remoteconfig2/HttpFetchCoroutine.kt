/*
 * Runs one blocking HTTP fetch of remote configuration and returns the decoded result. Each call
 * takes a new number from a shared counter to build a correlation id for its log lines. It then
 * builds the request with buildRequest, executes it on a client with per-call timeouts and hands
 * the body to decodeResponse. Transport errors and unsuccessful status codes both surface as
 * ConfigFetchException with FETCH_FAILED, and the exit trace runs in finally.
 */
package app.remoteconfig2

import android.util.Log
import app.remoteconfig.ConfigErrorCode
import app.remoteconfig.ConfigFetchException
import okhttp3.OkHttpClient
import java.util.Locale
import java.util.concurrent.TimeUnit

internal suspend fun RemoteConfigClient.fetchRemoteConfig(timeSec: Long, fetchTimeout: Long): String {
        val response: String

        // updateAndGet increments atomically, so concurrent fetches get distinct ids; the first
        // call in a process yields 1.
        val httpRequestCount = JsonNormalizer.counter.updateAndGet { it + 1 }
        val correlationId = String.format(Locale.US, CN.Nns_2.Hi(""), httpRequestCount)
        logger.trace("CmsRemoteConfig-$correlationId", CN.Nns_2.Hi(""))

        try {
            val request = buildRequest(timeSec, correlationId)
            // Only an OkHttpClient gets a derived client with all three timeouts set to
            // fetchTimeout seconds; any other client is used unchanged.
            val client = (httpClient as? OkHttpClient)?.newBuilder()
                ?.connectTimeout(fetchTimeout,TimeUnit.SECONDS)
                ?.readTimeout(fetchTimeout,TimeUnit.SECONDS)
                ?.callTimeout(fetchTimeout,TimeUnit.SECONDS)
                ?.build() ?: httpClient
            val call = client.newCall(request)
            // Any exception from execute, including a timeout, is logged and rethrown as
            // FETCH_FAILED with the original kept as the cause.
            val httpResponse = try {
                call.execute()
            } catch (exception: Exception) {
                logLong(Log.ERROR, correlationId, CN.Nns_2.Hi(""), exception.message ?: "")
                throw ConfigFetchException(
                    ConfigErrorCode.FETCH_FAILED,
                    CN.Nns_2.Hi(""),
                    exception,
                )
            }
            // use closes the response on every path, including the throw for a bad status.
            response = httpResponse.use { http ->
                logLong(Log.DEBUG, correlationId, CN.Nns_2.Hi(""), http.code.toString())
                // isSuccessful accepts only codes 200 to 299, so a 304 or a 500 throws here and
                // the code is passed along in the exception.
                if (!http.isSuccessful) {
                    throw ConfigFetchException(
                        ConfigErrorCode.FETCH_FAILED,
                        "Remote configuration HTTP request returned " + http.code + ".",
                        null,
                        http.code,
                    )
                }
                // A missing body becomes an empty string, which is still passed to decodeResponse.
                val responseRaw = http.body?.string() ?: ""
                logLong(Log.DEBUG, correlationId, CN.Nns_2.Hi(""), responseRaw)
                decodeResponse(responseRaw, correlationId)
            }
        } finally {
            // Runs even when the fetch throws, so every entry trace has a matching exit trace.
            logger.trace("CmsRemoteConfig-$correlationId", CN.Nns_2.Hi(""))
        }
        return response
    }
