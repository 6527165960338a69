package scanmodels

/** The size range, in bytes, a photo must fall in to be shown ([start] inclusive, [end] exclusive). */
enum class ScanResult(@JvmField val start: Long, @JvmField val end: Long) {
    ALL(0L, Long.MAX_VALUE),
}
