package app.home

/** The folders home opens as its tabs: the restored files and the backup folder. */
enum class HomeTab(@JvmField val type: LanguageMode) {
    PRIMARY(LanguageMode.DEFAULT_ENTRY),
    SECONDARY(LanguageMode.BACKUP),
}
