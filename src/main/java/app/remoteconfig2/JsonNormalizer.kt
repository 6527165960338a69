/*
 * Makes deep copies of org.json trees in which string values holding JSON object or array text are
 * parsed and expanded in place, and renders values as indented JSON text with escaped forward
 * slashes unescaped. normalizeObject and normalizeArray walk containers and hand every element to
 * normalizeValue, which recurses back into them. Depth only grows when a string is parsed, so
 * containers nest freely while string-embedded JSON stops after three levels.
 */
package app.remoteconfig2

import app.attest.AttestationHelper
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Copies [JSONObject] and [JSONArray] values recursively.
 * String values that start with `{` or `[` and parse as JSON are replaced by the parsed value,
 * nested up to [MAX_DEPTH] levels.
 */
internal object JsonNormalizer {

    fun toUnescapedJson(value: Any): String {
        // Containers are pretty-printed with two-space indentation; any other value uses its own
        // toString.
        val json = when (value) {
            is JSONObject -> value.toString(2)
            is JSONArray -> value.toString(2)
            else -> value.toString()
        }
        // Example: the text a\/b becomes a/b, while a\\/b keeps both backslashes and its slash
        // unchanged.
        return json
            .foldIndexed(StringBuilder(json.length)) { index, acc, ch ->
                if (ch == '\\' && json.getOrNull(index + 1) == '/') {
                    // the backslash before '/' is dropped unless it follows another backslash
                    if (index != 0 && json[index - 1] == '\\') {
                        acc.append(ch)
                    }
                    acc
                } else {
                    acc.append(ch)
                }
            }
            .toString()
    }

    fun normalizeObject(src: JSONObject, depth: Int): JSONObject {
        val result = JSONObject()
        for (key in src.keys()) {
            val value = src.opt(key)
            result.put(key, normalizeValue(depth, value))
        }
        return result
    }

    fun normalizeValue(depth: Int, value: Any?): Any? {
        return when {
            value is JSONObject -> normalizeObject(value, depth)
            value is JSONArray -> normalizeArray(value, depth)
            // Whitespace is trimmed only for the parse attempt; malformed text, or text not
            // starting with { or [, returns the original untrimmed string, and from depth 3 on no
            // parsing is tried.
            value is String && depth < MAX_DEPTH -> {
                val trimmed = value.trim()
                runCatching {
                    when (trimmed.firstOrNull()) {
                        '{' -> JSONObject(trimmed)
                        '[' -> JSONArray(trimmed)
                        else -> null
                    }
                }
                    .getOrNull()
                    ?.let { normalizeValue(depth + 1, it) }
                    ?: value
            }
            else -> value
        }
    }

    fun normalizeArray(src: JSONArray, depth: Int): JSONArray {
        val result = JSONArray()
        for (i in 0 until src.length()) {
            val item = src.opt(i)
            result.put(normalizeValue(depth, item))
        }
        return result
    }

    val counter = AtomicInteger(0)
    var indentPrefix: String = AttestationHelper.decode("")

    private const val MAX_DEPTH = 3
}
