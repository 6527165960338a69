package app.remoteconfig2

/** The remote config's component handle, which ConfigFetcher is built with (it keeps nothing of it). */
class RemoteConfigComponent
