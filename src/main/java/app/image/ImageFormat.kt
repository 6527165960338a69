package app.image

/** Photo types the scan looks for and the photo type filter offers (shown by name). */
enum class ImageFormat(@JvmField val extension: String) {
    JPG("jpg"),
    JPEG("jpeg"),
    PNG("png"),
    GIF("gif"),
    BMP("bmp"),
    WEBP("webp"),
    HEIC("heic");

    /** The extension, under the name the restored and backup folders compare. */
    @JvmField
    val key: String = extension
}
