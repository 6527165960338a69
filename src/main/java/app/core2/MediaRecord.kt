package app.core2

data class MediaRecord(
    val recordId: Long,
    val rawImagePath: String,
    val localId: String,
    val mediaUrl: String,
    val directMediaUrl: String,
    val bookmarkUri: String,
    val fingerprint: String,
    val createdAt: String,
    val sessionId: String,
    val schemaVersion: String,
    val tag: String,
    val extra: String
)
