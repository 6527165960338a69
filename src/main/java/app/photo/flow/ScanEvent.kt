package app.photo.flow

/** Which of the start's two prepared ads is shown: the one MainActivity loads first, or the second one. */
enum class ScanEvent {
    primary,
    secondary;

    companion object {
        /** The second ad's event under the name runScan uses. */
        val iO7YrbIOSe3B get() = secondary
    }
}
