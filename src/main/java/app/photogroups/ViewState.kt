package app.photogroups

/** Marked state of a found file (`LanguageItem.mode`): a detailed row shows its size line. */
enum class ViewState {
    DEFAULT,
    DETAILED;

    companion object {
        /** The detail screen's name for the detailed state. */
        @JvmField
        val MARKED = DETAILED
    }
}
