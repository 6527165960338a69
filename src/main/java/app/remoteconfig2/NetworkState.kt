package app.remoteconfig2

/** The device's network as the remote config sees it before a fetch. */
enum class NetworkState { NONE, LIMITED, CONNECTED }
