package app.selection

/** Age limits of the document filter: a document is kept when it changed within the last [from] months. */
enum class SelectionItem(@JvmField val from: Int) {
    ONE_MONTH(1),
    THREE_MONTHS(3),
    SIX_MONTHS(6),
    ONE_YEAR(12),
    ANY_TIME(1200);

    val months: Int get() = from

    /** The number of months. */
    val label: String get() = from.toString()
}
