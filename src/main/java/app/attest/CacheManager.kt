/*
 * Routes attestation requests into OMAttestationService.attest from two sources: a URL's query
 * string and a web message's JSON. Each request goes with an AttestationCallback built from its
 * parameters, and a WebView can be wired to deliver such messages through a named web message
 * listener. Failures while parsing or attesting are caught and dropped, so callers get no error
 * back. The companion also carries unrelated helpers: a cube-root approximation, float packing,
 * URI and hash utilities, clipboard copy, file-record conversion, a parallelism check and script
 * injection into HTML.
 */
package app.attest

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import app.attest.listeners.AttestationListenerAdapter
import app.attest.listeners.AttestationListenerRegistration
import app.core.AppHolder
import app.filesharing.SharedFile
import app.filesharing.FileRecord
import app.injector.ScriptInjector
import app.input.pointer.CapacityEstimator
import app.layout.Preconditions
import app.status.JsonMapConverter
import app.text.Messages
import app.util.HashCodes
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Instances only own a listener registration; addAttestationListener creates a fresh one for each
 * WebView it is called with.
 */
class CacheManager {

    companion object {
        @JvmStatic
        fun handleUrl(uri: Uri) {
            // Every query parameter lands here, including method itself; for a key repeated in the
            // query, getQueryParameter returns only its first value.
            val params = HashMap<String, String?>()

            // Uri.getQueryParameter throws UnsupportedOperationException on opaque URIs such as
            // mailto:x, so parsing sits in its own try and simply returns on failure.
            try {
                val method = uri.getQueryParameter("method")
                if (TextUtils.isEmpty(method)) {
                    uri.toString()
                    return
                }

                // Only method=attest goes on; any other value returns before parameters are
                // collected.
                when (method) {
                    "attest" -> {}
                    else -> {
                        "Unknown method in OmidNativeUrlHandler.handle :$method"
                        return
                    }
                }

                uri.queryParameterNames.forEach { key ->
                    params[key] = uri.getQueryParameter(key)
                }
            } catch (e: Exception) {
                uri.toString()
                return
            }

            try {
                // The mechanism comes from the same map given to the callback, so the callback
                // sees it too; a missing mechanism parameter passes null.
                OMAttestationService.attest(
                    AppHolder.instance.application.applicationContext,
                    params["mechanism"],
                    AttestationCallback(params)
                )
            } catch (e: Exception) {
                // ignoring exception
            }
        }

        @JvmStatic
        fun handleAttestationMessage(method: String, json: JSONObject) {
            // The JSON must carry string fields mechanism and version and an object
            // attestationArgs; a missing or mistyped field throws JSONException, which the catch
            // below discards, so no attestation starts.
            if ("attest" == method) {
                try {
                    val mechanism = json.getString("mechanism")
                    val version = json.getString("version")
                    val attestationArgs = json.getJSONObject("attestationArgs")
                    val argsMap = JsonMapConverter.convert(attestationArgs)
                    // Written after conversion, so the outer JSON's version replaces any version
                    // key inside attestationArgs.
                    argsMap["version"] = version
                    OMAttestationService.attest(
                        AppHolder.instance.application.applicationContext,
                        mechanism,
                        AttestationCallback(argsMap)
                    )
                } catch (e: Exception) {
                    // ignoring exception
                }
            } else {
                "Unexpected method in AttestationMessageListener: $method".toString()
            }
        }

        @JvmStatic
        fun addAttestationListener(webView: WebView) {
            CacheManager().addAttestationListenerInternal(webView)
        }

        // Fast approximation of the cube root, refined by two Newton steps.
        @JvmStatic
        fun approximateCbrt(value: Float): Float {
            // Works on the raw IEEE bits: a third of the masked bit pattern plus a fixed offset
            // forms the first guess that the two lines below refine.
            val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each step is the Newton update x − (x − v/x²)/3 for x³ = v; with v = 8 and a guess
            // of 2.1, 8/4.41 ≈ 1.814, so the step gives 2.1 − 0.286/3 ≈ 2.005.
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        @JvmStatic
        fun propertyReference(owner: Class<*>, name: String, signature: String): PropertyReference1Impl {
            // The last argument, 0, is the reference's flags value.
            val reference = PropertyReference1Impl(owner, name, signature, 0)
            // The result of property1 is discarded; the caller gets the reference built above.
            Reflection.property1(reference)
            return reference
        }

        // Packs the raw bits of two floats into one long, the first in the high half.
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The mask is needed because toLong sign-extends: -1f has bits 0xBF800000, which would
            // otherwise fill the high half with ones. Example: packFloats(1f, 2f) gives
            // 0x3F800000_40000000.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            // Both checks are exact string comparisons, so a null URI, a file scheme or any other
            // content authority yields false.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun hashWith(seed: Int, value: String): Int {
            // HashCodes.combine takes the value first, then the seed, with 31 as its third
            // argument.
            return HashCodes.combine(value, seed, 31)
        }

        /**
         * "clipboard" is Context.CLIPBOARD_SERVICE; the cast throws if the service is not a
         * ClipboardManager, and the plain-text clip under the fixed label "label" replaces the
         * current primary clip.
         */
        @JvmStatic
        fun copyToClipboard(context: Context, text: String) {
            (context.getSystemService("clipboard") as ClipboardManager).setPrimaryClip(ClipData.newPlainText("label", text))
        }

        @JvmStatic
        fun toSharedFiles(records: ArrayList<FileRecord>): ArrayList<SharedFile> {
            // Pre-sized to the input count; the output keeps input order, and an empty list gives
            // an empty result.
            val result = ArrayList<SharedFile>(records.size)
            for (record in records) {
                val name = record.name
                val modifiedAt = record.modifiedAt
                val id = record.id
                val path = record.path
                val size = record.size
                val mimeType = record.mimeType
                val type = record.type
                // modifiedAt is passed after type rather than next to name, and each entry gets
                // the same constant 1920 last.
                result.add(SharedFile(name, id, path, size, mimeType, type, modifiedAt, 1920))
            }
            return result
        }

        @JvmStatic
        fun checkParallelism(level: Int) {
            // Zero and negative levels throw IllegalArgumentException; 1 and up return normally.
            if (level < 1) {
                val message = Messages.concat(level, "Expected positive parallelism level, but got ")
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun injectScriptIntoHtml(scriptContent: String, html: String): String {
            ScriptInjector.SECOND_INSERTION_POINT
            val scriptTag = "<script type=\"text/javascript\">$scriptContent</script>"
            Preconditions.checkNotEmpty(html, "HTML is null or empty")
            // Collects the [start, end] ranges of HTML comments; an unclosed comment runs to the end.
            val commentRanges = ArrayList<IntArray>()
            val length = html.length
            var index = 0
            // Example: in "a<!--x-->b<!--y" the first comment gives [1, 6], where 6 is the index
            // of "-->" rather than the index past it, and scanning resumes at 9. The unclosed one
            // gives [10, 15]. When no further "<!--" exists, the loop ends by jumping index to
            // length.
            while (index < length) {
                val commentStart = html.indexOf("<!--", index)
                if (commentStart >= 0) {
                    // The search for "-->" starts at the opener itself, so "<!-->" counts as a
                    // comment closed two characters in.
                    val commentEnd = html.indexOf("-->", commentStart)
                    if (commentEnd >= 0) {
                        commentRanges.add(intArrayOf(commentStart, commentEnd))
                        index = commentEnd + 3
                        continue
                    }
                    commentRanges.add(intArrayOf(commentStart, length))
                }
                index = length
            }
            val ranges = commentRanges.toTypedArray()
            val capacity = CapacityEstimator.estimate(scriptTag, html.length, 16)
            val builder = StringBuilder(capacity)
            // Insertion points are tried in this fixed order, and || stops at the first call
            // returning true, whose builder content is returned; if none matches, the tag is
            // simply placed before the whole html.
            return if (ScriptInjector.injectAfter(html, builder, ScriptInjector.FIRST_INSERTION_POINT, scriptTag, ranges)
                || ScriptInjector.injectBefore(html, builder, ScriptInjector.SECOND_INSERTION_POINT, scriptTag, ranges)
                || ScriptInjector.injectAfter(html, builder, ScriptInjector.THIRD_INSERTION_POINT, scriptTag, ranges)
                || ScriptInjector.injectBefore(html, builder, ScriptInjector.FOURTH_INSERTION_POINT, scriptTag, ranges)
                || ScriptInjector.injectAfter(html, builder, ScriptInjector.FIFTH_INSERTION_POINT, scriptTag, ranges)
                || ScriptInjector.injectBefore(html, builder, ScriptInjector.SIXTH_INSERTION_POINT, scriptTag, ranges)
                || ScriptInjector.injectBefore(html, builder, ScriptInjector.SEVENTH_INSERTION_POINT, scriptTag, ranges)
            ) builder.toString() else scriptTag + html
        }
    }

    private fun addAttestationListenerInternal(webView: WebView) {
        // Built before the feature check, so it exists even when the method returns early.
        val registration = AttestationListenerRegistration(webView, this)
        // The feature check itself can throw NoClassDefFoundError.
        try {
            // Without WEB_MESSAGE_LISTENER support no listener is added, and the call quietly does
            // nothing.
            if (!WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
                return
            }
        } catch (e: NoClassDefFoundError) {
            return
        }
        try {
            // Removing first lets repeat calls succeed, since addWebMessageListener rejects a name
            // already registered on the WebView.
            WebViewCompat.removeWebMessageListener(webView, "omidJsAttestationListener")
            // The "*" rule lets messages from any origin reach the adapter.
            WebViewCompat.addWebMessageListener(
                webView, "omidJsAttestationListener",
                hashSetOf("*"), AttestationListenerAdapter(registration)
            )
        } catch (e: Exception) {
            // ignoring exception
        }
    }
}
