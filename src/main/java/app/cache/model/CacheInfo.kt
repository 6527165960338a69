package app.cache.model

/**
 * One piece of junk: a file (its name as [title], its [path], what the media store says of it in
 * [info]) or an app's cache (the app's label as [title], its [packageName], no path), its [size]
 * in bytes and when it last changed.
 */
data class CacheInfo(
    @JvmField val title: String,
    @JvmField val path: String,
    @JvmField val info: String,
    @JvmField val packageName: String,
    @JvmField val size: Long,
    @JvmField val lastModified: Long,
)
