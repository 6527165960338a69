package app.remoteconfig2

data class CmsRemoteConfigFetchResult(
	val changed: Boolean,
	val remoteValues: Map<String, String>,
	val updateTime: Long,
	val publishedVersion: Long,
	val assignments: Map<String, String>?,
	val requestIntervalSeconds: Long?,
)
