package app.core2

/** The server addresses: the AddressData row, its uid and then the URLs, in the table's column order. */
data class MediaRecord(
    @JvmField val uid: Long,
    @JvmField val urlLog: String,
    @JvmField val urlAttribution: String,
    @JvmField val urlPrivacy: String,
    @JvmField val urlTerms: String,
    @JvmField val urlFeedback: String,
    @JvmField val urlConfig: String,
    @JvmField val urlFcm: String,
    @JvmField val urlCustomBidding: String,
    @JvmField val urlDisplayAd: String,
    @JvmField val urlWinAd: String,
    @JvmField val urlCloudConfig: String
)
