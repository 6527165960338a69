package app.remoteconfig

/**
 * Where a config value comes from (STATIC: nothing, DEFAULT: the defaults, REMOTE: the server), and
 * the state of the last fetch, which the code keeps in the same enum (RemoteConfigState.lastFetchStatus:
 * DEFAULT until a fetch ends, then SUCCESS or FAILURE).
 */
enum class ValueSource {
    STATIC, DEFAULT, REMOTE, SUCCESS, FAILURE,
}

/** The value source under the name ConfigValue takes. */
typealias ConfigValueSource = ValueSource

/** The last fetch's state under the name ConfigFetcher uses. */
typealias FetchStatus = ValueSource
