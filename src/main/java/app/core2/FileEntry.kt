package app.core2

/**
 * One ad record (a row of AdRecordData): [id] is the row id (0 for a new record), [path] the ad
 * unit id, [folder] the ad network, [type] the ad action, [size] the time in milliseconds,
 * [extension] the ad format and [flags] whether it was a custom bidding ad (1) or not (0).
 */
data class FileEntry(
    @JvmField val id: Long,
    @JvmField val path: String,
    @JvmField val folder: String,
    @JvmField val type: Int,
    @JvmField val size: Long,
    @JvmField val extension: String,
    @JvmField val flags: Int,
)
