package app.remoteconfig

/** Why a remote-config fetch, parse or store failed (ConfigFetchException.errorCode). */
enum class ConfigErrorCode {
    FETCH_FAILED, BAD_RESPONSE_CODE, PARSE_ERROR, INVALID_CONFIG, CRYPTO_ERROR, DEFAULTS_PARSE_ERROR,
    WRITE_FAILED, TIMEOUT, UNKNOWN,
}

/** The error code under the name ConfigFetcher uses. */
typealias FetchErrorCode = ConfigErrorCode
