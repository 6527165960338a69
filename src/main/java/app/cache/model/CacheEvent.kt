package app.cache.model

import files.FileSource

/**
 * What a scan found: [info] in the category [kind]. The lists call the category the item's
 * [store] and the found thing its [file].
 */
data class CacheEvent(@JvmField val kind: CacheEventKind, @JvmField val info: CacheInfo) {
    @JvmField
    val store: CacheEventKind = kind

    @JvmField
    val file: CacheInfo = info

    /** An app's cache has no path of the app's own: the system clears it (SAF); a file is deleted here. */
    val source: FileSource get() = if (info.path.isEmpty()) FileSource.SAF else FileSource.FILE
}
