package app.remoteconfig2

data class CmsRemoteConfigFetchResult(
	val changed: Boolean,
	val parameters: Map<String, String>,
	val updateTime: Long,
	val version: Long,
	val assignments: Map<String, String>?,
	val requestIntervalSeconds: Long?,
) {
	// The result under the names ConfigFetcher reads: whether it changed, the values, the
	// server's minimum fetch interval, the config version, its update time and the assignments.
	val remoteValues: Map<String, String> get() = parameters
	val publishedVersion: Long get() = version
	val hasChanges: Boolean get() = changed
	val values: Map<String, String> get() = parameters
	val minimumFetchIntervalSeconds: Long? get() = requestIntervalSeconds
	val templateVersion: Long get() = version
	val serverRevision: Long get() = updateTime
	val metadata: Map<String, String>? get() = assignments
}
