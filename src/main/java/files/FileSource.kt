package files

/** How a found piece of junk is removed: a file the app deletes, or an app's cache the system clears. */
enum class FileSource {
    FILE,
    SAF,
}
