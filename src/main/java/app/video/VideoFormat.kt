package app.video

/** Video types the scan looks for. */
enum class VideoFormat(@JvmField val extension: String) {
    MP4("mp4"),
    MKV("mkv"),
    AVI("avi"),
    MOV("mov"),
    THREE_GP("3gp"),
    WEBM("webm"),
    FLV("flv"),
    WMV("wmv");

    /** The extension, under the name the restored and backup folders compare. */
    @JvmField
    val key: String = extension
}
