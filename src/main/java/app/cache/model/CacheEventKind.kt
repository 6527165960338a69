package app.cache.model

/**
 * The junk clean's categories, each found by its own scan and listed as one group (the list names
 * them by its own words, the scans by theirs): the apps' caches (APP, START: their sizes, cleared
 * by the system), the files in the other apps' cache folders (ORIG_WEBP, ENTRY, which needs
 * all-files access: the category the scan calls the root one), this app's own cache files and the
 * files the media store lists as temporary or log files (CHINESE, PROGRESS), its package archives
 * (FOUR, ERROR).
 */
enum class CacheEventKind {
    APP,
    ORIG_WEBP,
    CHINESE,
    FOUR;

    companion object {
        @JvmField
        val START = APP

        @JvmField
        val ENTRY = ORIG_WEBP

        @JvmField
        val PROGRESS = CHINESE

        @JvmField
        val ERROR = FOUR

        /** The category that needs all-files access. */
        @JvmField
        val ALL = ORIG_WEBP

        @JvmField
        val ROOT = ORIG_WEBP

        /** Every category, in list order. */
        @JvmField
        val items: List<CacheEventKind> = entries.toList()

        @JvmField
        val all: List<CacheEventKind> = items
    }
}
