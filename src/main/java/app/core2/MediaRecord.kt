package app.core2

data class MediaRecord(
    val recordId: Long,
    val rawImagePath: String,
    val localId: String,
    @JvmField val mediaUrl: String,
    val directMediaUrl: String,
    val bookmarkUri: String,
    val fingerprint: String,
    val createdAt: String,
    val sessionId: String,
    val schemaVersion: String,
    val tag: String,
    val extra: String
) {
    // The server addresses (the AddressData row: uid, then the log, attribution, privacy, terms,
    // feedback, config, FCM, custom bidding, display ad, win ad and cloud config URLs) under the
    // names their readers use: the database adapters by position, the report clients by role.
    @JvmField val timestamp: Long = recordId
    @JvmField val name: String = rawImagePath
    @JvmField val title: String = localId
    @JvmField val author: String = mediaUrl
    @JvmField val album: String = directMediaUrl
    @JvmField val artist: String = bookmarkUri
    @JvmField val genre: String = fingerprint
    @JvmField val publisher: String = createdAt
    @JvmField val year: String = sessionId
    @JvmField val url: String = schemaVersion
    @JvmField val coverUrl: String = tag
    @JvmField val summary: String = extra

    /** The feedback address (ContentRequest). */
    @JvmField val entityBaseUrl: String = bookmarkUri

    /** The FCM token address (TokenRequest). */
    @JvmField val publisherName: String = createdAt

    /** The cloud-config address, pinged on each config trigger (DefaultRequest). */
    @JvmField val complaintMail: String = extra

    /** The config address, asked once a day for updates since a time (TimestampRequest). */
    @JvmField val creator: String = fingerprint
}
