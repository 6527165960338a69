/*
 * Validates CMS remote-config JSON and turns it into a CmsRemoteConfigFetchResult or a flat string
 * map, throwing ConfigFetchException with INVALID_CONFIG on malformed input. parseConfig picks a
 * shape by the keyChanged field. Without it, the whole text is read as flat defaults through
 * parseDefaults; a true value requires a config object with parameters; a false value returns
 * empty parameters. Both flag branches read updateTime, version, assignments and the optional
 * request interval the same way, through requireNonNegativeLong and invalidConfig. Field names
 * come from the companion object, decoded once and shared by every instance.
 */
package app.remoteconfig2

import app.attest.AttestationHelper
import app.remoteconfig.ConfigErrorCode
import app.remoteconfig.ConfigFetchException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class RemoteConfigParser {
    /**
     * Parses a JSON object of key-value pairs.
     * Ensures that all keys are non-blank and all values are strings.
     */
    fun parseDefaults(defaultsJson: String): Map<String, String> {
        // Malformed text is rethrown as INVALID_CONFIG with the JSONException kept as the cause.
        val defaults = try {
            JSONObject(defaultsJson)
        } catch (exception: JSONException) {
            throw ConfigFetchException(
                ConfigErrorCode.INVALID_CONFIG,
                AttestationHelper.decode(""),
                exception
            )
        }
        return buildMap<String, String> {
            defaults.keys().forEach { key ->
                if (key.isBlank() == true) {
                    throw invalidConfig(AttestationHelper.decode(""))
                }
                // Every value must already be a JSON string: {"a":"5"} is accepted, while {"a":5},
                // true or null fails; an empty object yields an empty map.
                val value = defaults.get(key)
                if (value !is String) {
                    throw invalidConfig(
                        "Configuration value for key '$key' must be a string."
                    )
                }
                put(key, value)
            }
        }
    }

    /** The fetch reply's config (ConfigFetcher's name for [parseConfig]). */
    fun parse(configJson: String): CmsRemoteConfigFetchResult = parseConfig(configJson)

    /**
     * Parses the CMS remote configuration fetch response.
     */
    fun parseConfig(configJson: String): CmsRemoteConfigFetchResult {
        val root = try {
            JSONObject(configJson)
        } catch (exception: JSONException) {
            throw ConfigFetchException(
                ConfigErrorCode.INVALID_CONFIG,
                AttestationHelper.decode(""),
                exception
            )
        }

        // A reply without the flag is treated as a bare defaults object, parsed a second time by
        // parseDefaults and reported as changed with zero time and version.
        if (!root.has(keyChanged)) {
            return CmsRemoteConfigFetchResult(
                changed = true,
                parameters = parseDefaults(configJson),
                updateTime = 0L,
                version = 0L,
                assignments = null,
                requestIntervalSeconds = null
            )
        }

        // The flag must be a real JSON boolean; the string "true" or a JSON null fails the cast
        // and throws.
        val changed = root.opt(keyChanged) as? Boolean
            ?: throw invalidConfig(AttestationHelper.decode(""))
        if (changed) {
            val updateTime = requireNonNegativeLong(keyUpdateTime, root)
            val version = requireNonNegativeLong(keyVersion, root)
            // Assignments have three outcomes: an absent key gives null, JSON null gives an empty
            // map, and an object gives a map whose every value must be a string under a non-blank
            // id.
            val assignments: Map<String, String>? = if (root.has(keyAssignments)) {
                when (val rawAssignments = root.opt(keyAssignments)) {
                    null, JSONObject.NULL -> emptyMap()
                    is JSONObject -> buildMap<String, String> {
                        rawAssignments.keys().forEach { featureId ->
                            val domain = rawAssignments.opt(featureId) as? String
                            if (featureId.isBlank() || domain == null) {
                                throw invalidConfig(AttestationHelper.decode(""))
                            }
                            put(featureId, domain)
                        }
                    }
                    else -> throw invalidConfig(AttestationHelper.decode(""))
                }
            } else {
                null
            }
            // In this branch the config object is mandatory; its request interval is optional and
            // stays null when absent.
            val config = root.opt(keyConfig) as? JSONObject
            val requestIntervalSeconds = config?.takeIf { it.has(keyRequestIntervalSeconds) }
                ?.let { requireNonNegativeLong(keyRequestIntervalSeconds, it) }
            if (config == null) {
                throw invalidConfig(AttestationHelper.decode(""))
            }
            // Scalar and container values are flattened to text: true becomes "true", 1.5 becomes
            // "1.5", and a nested object becomes its compact JSON.
            val parameters = (config.opt(keyParameters) as? JSONObject)
                ?.let { parameters ->
                    buildMap<String, String> {
                        parameters.keys().forEach { key ->
                            if (key.isBlank()) {
                                throw invalidConfig(AttestationHelper.decode(""))
                            }
                            // Any other value type, such as JSONObject.NULL, aborts the whole
                            // parse with an error naming the key.
                            val value = when (val rawValue = parameters.get(key)) {
                                is String, is Boolean, is Number, is JSONObject, is JSONArray -> {
                                    rawValue.toString()
                                }

                                else -> throw invalidConfig(
                                    "Configuration value for key '$key' has an unsupported type."
                                )
                            }
                            put(key, value)
                        }
                    }
                }
                ?: throw invalidConfig(AttestationHelper.decode(""))
            return CmsRemoteConfigFetchResult(
                changed = true,
                parameters = parameters,
                updateTime = updateTime,
                version = version,
                assignments = assignments,
                requestIntervalSeconds = requestIntervalSeconds
            )
        }
        // Unchanged replies still need a valid updateTime and version, but config may be missing,
        // in which case the interval is null, and parameters are returned empty.
        val updateTime = requireNonNegativeLong(keyUpdateTime, root)
        val version = requireNonNegativeLong(keyVersion, root)
        val assignments: Map<String, String>? = if (root.has(keyAssignments)) {
            when (val rawAssignments = root.opt(keyAssignments)) {
                null, JSONObject.NULL -> emptyMap()
                is JSONObject -> buildMap<String, String> {
                    rawAssignments.keys().forEach { featureId ->
                        val domain = rawAssignments.opt(featureId) as? String
                        if (featureId.isBlank() || domain == null) {
                            throw invalidConfig(AttestationHelper.decode(""))
                        }
                        put(featureId, domain)
                    }
                }
                else -> throw invalidConfig(AttestationHelper.decode(""))
            }
        } else {
            null
        }
        val config = root.opt(keyConfig) as? JSONObject
        val requestIntervalSeconds = config?.takeIf { it.has(keyRequestIntervalSeconds) }
            ?.let { requireNonNegativeLong(keyRequestIntervalSeconds, it) }
        return CmsRemoteConfigFetchResult(
            changed = false,
            parameters = emptyMap(),
            updateTime = updateTime,
            version = version,
            assignments = assignments,
            requestIntervalSeconds = requestIntervalSeconds
        )
    }

    /**
     * Extracts a non-negative integer value from a JSON object.
     */
    private fun requireNonNegativeLong(key: String, json: JSONObject): Long {
        val value = json.opt(key)
                as? Number
        // Rejects missing or non-numeric values, fractions and negatives by round-tripping through
        // Long. For example, 3.0 passes as 3, while 2.5 becomes 2 and fails the comparison. 1e19
        // saturates to Long.MAX_VALUE, whose double differs from 1e19, so it fails too.
        if (
            value == null ||
            value.toLong().toDouble() != value.toDouble() ||
            value.toLong() < 0L
        ) {
            throw invalidConfig(
                "Remote configuration $key field must be a non-negative integer."
            )
        }
        return value.toLong()
    }

    /**
     * Builds, without throwing, the INVALID_CONFIG exception that callers throw themselves.
     */
    private fun invalidConfig(message: String): ConfigFetchException =
        ConfigFetchException(
            ConfigErrorCode.INVALID_CONFIG,
            message
        )

    private companion object {
        private val keyChanged = AttestationHelper.decode("")
        private val keyUpdateTime = AttestationHelper.decode("")
        private val keyVersion = AttestationHelper.decode("")
        private val keyConfig = AttestationHelper.decode("")
        private val keyRequestIntervalSeconds = AttestationHelper.decode(
            ""
        )
        private val keyParameters = AttestationHelper.decode("")
        private val keyAssignments = AttestationHelper.decode("")
    }
}
