package app.analytics3

/** Where an analytics event comes from; [value] is what the event record carries. */
enum class AttributionSource {
    AD, AD_STRATEGY, APP, APPSFLYER, BIDDING, INSTANCE, REMOTE_CONFIG, SDK, SERVER_HTTP, SYNC;

    @JvmField
    val value: String = name.lowercase()
}
