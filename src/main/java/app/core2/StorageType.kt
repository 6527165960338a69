package app.core2

/**
 * The ad formats (the model of an ad unit, [value] as the remote config names it). The code
 * names the same format in several ways; the other names are aliases of these constants.
 */
enum class StorageType(@JvmField val value: String) {
    /** Full-screen (interstitial, the "API" ad). */
    SECONDARY("api"),

    /** Native. */
    PRIMARY("native"),

    BANNER("banner"),

    /** App-open. */
    OPEN("open"),

    /** A model that no request limit applies to. */
    UNLIMITED("unlimited");

    /** The format as a cache position and a bidding row's model (the bidding's names for [value]). */
    val key: String get() = value
    val code: String get() = value

    companion object {
        @JvmField val ACTION = SECONDARY
        @JvmField val HANDLER = SECONDARY
        @JvmField val INTERNAL = SECONDARY
        @JvmField val BOTTOM = SECONDARY
        @JvmField val PICKER = PRIMARY
        @JvmField val EXTERNAL = PRIMARY
        @JvmField val RIGHT = PRIMARY
        @JvmField val DIALOG = BANNER
        @JvmField val CACHE = BANNER
        @JvmField val START = BANNER
    }
}

/** The format of an ad unit as the show counters name it ([key] is the unit's model). */
enum class AdFormat(@JvmField val key: String) {
    INTERSTITIAL(StorageType.SECONDARY.value),
    NATIVE(StorageType.PRIMARY.value),
    BANNER(StorageType.BANNER.value),
    APP_OPEN(StorageType.OPEN.value),
}

/** What the ad log counts per network, against the network's caps ([code] is the row's action). */
enum class AdCounterType(@JvmField val code: Int) {
    REQUEST(1),
    FAIL(2),
    SHOW(3),
    CLICK(4),
    MATERIAL_REQUEST(5),
    MATERIAL_FAIL(6),
}

/**
 * The ad events the ad session logs (names as the session's scrambled steps call them):
 * [CLOSE] a load started (a request), [LOAD] it failed, [PREPARE] the impression, [SHOW] a click,
 * [FILLED] an ad arrived. [code] is the action written to the ad log, the counters' codes.
 */
enum class AdEventType(@JvmField val code: Int) {
    CLOSE(AdCounterType.REQUEST.code),
    LOAD(AdCounterType.FAIL.code),
    PREPARE(AdCounterType.SHOW.code),
    SHOW(AdCounterType.CLICK.code),
    FILLED(7),
}

/** Kinds of ad log rows that the request gate counts. */
enum class EventType(@JvmField val code: Int) {
    REQUEST(AdCounterType.REQUEST.code),
}
