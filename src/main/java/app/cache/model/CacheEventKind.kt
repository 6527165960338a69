package app.cache.model

/**
 * The junk clean's categories, each found by its own scan and listed as one group: the apps'
 * caches (START: their sizes, cleared by the system), the files in the cache folders (ENTRY, which
 * needs all-files access: the category the scan calls the root one), and the files the media
 * store lists as temporary or log files (PROGRESS) or as package archives (ERROR).
 */
enum class CacheEventKind {
    START,
    ENTRY,
    PROGRESS,
    ERROR;

    companion object {
        /** The category that needs all-files access. */
        @JvmField
        val ALL = ENTRY

        @JvmField
        val ROOT = ENTRY

        /** Every category, in list order. */
        @JvmField
        val items: List<CacheEventKind> = entries.toList()

        @JvmField
        val all: List<CacheEventKind> = items
    }
}
