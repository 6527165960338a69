package model

/**
 * How MediaFileScanner looks for junk: three media-store queries (their selections are hidden:
 * temporary and log files, then package archives) or a walk of a folder.
 */
enum class ScanMode {
    TEMPORARY,
    LOG,
    PACKAGE_ARCHIVE,
    DIRECTORY,
}
