package shot

/** Where the shot screen was opened from (its start intent's extra). */
enum class ShotType {
    HOME,
}
