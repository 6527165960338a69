package scanmodels

/**
 * A photo on the similar-photo and screenshot screens: its file, size in bytes and date (the time
 * it was taken, else last changed). [marked] is the photo a group keeps (the sharpest of its
 * group): "select all" leaves it out.
 */
data class Photo(
    @JvmField val name: String,
    @JvmField val path: String,
    @JvmField val size: Long,
    @JvmField val marked: Boolean,
    @JvmField val date: Long,
) {
    /** The list order (newest first). */
    @JvmField
    val sortKey: Long = date

    /** Left out of "select all". */
    val hidden: Boolean get() = marked

    /** What Glide loads. */
    val uri: String get() = path

    val sizeBytes: Long get() = size

    val dateMillis: Long get() = date
}
