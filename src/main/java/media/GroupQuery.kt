package media

/**
 * Which files the backup folder's grid lists (ListViewModel.loadItems picks one by the category's
 * order): photos, videos, audio, documents; FileRepository.loadGroups reads them.
 */
enum class GroupQuery {
    BY_NAME,
    BY_HOUR,
    BY_RANGE,
    RECENT_MONTHS,
}
