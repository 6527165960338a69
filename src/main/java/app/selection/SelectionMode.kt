package app.selection

/** How many files a selection may hold (`CaldeRel.SelectionTracker.capacity`). */
enum class SelectionMode(@JvmField val capacity: Int) {
    /** The scan results: any number of files. */
    ITEM(Int.MAX_VALUE),

    /** The restored and backup lists: any number of files. */
    MULTIPLE(Int.MAX_VALUE)
}
