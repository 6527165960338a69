package app.remoteconfig

/**
 * The remote-config client's options: the config address [url], the app's key there [appKey]
 * and the key of the cipher the request and the reply are encrypted with [cipherKey].
 */
data class ClientConfig(
    val url: String,
    val appKey: String?,
    val cipherKey: String,
)

/** The options under the name ConfigFetcher uses. */
typealias RemoteConfigOptions = ClientConfig

/** The fetch settings (timeout, minimum interval) under the name ConfigFetcher uses. */
typealias ConfigSettings = FetchIntervals

/** The XML defaults reader under the name ConfigFetcher uses. */
internal typealias ResourceReader = DefaultsXmlParser
