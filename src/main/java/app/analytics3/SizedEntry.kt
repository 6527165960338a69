package app.analytics3

/**
 * A won custom bid's notice record (a row of CustomWinBiddingData): the win id ([winBidImpId],
 * also [trackingId]), what happened to the bid ([bidAction], also [eventType]: 2 = shown) and
 * when ([updateTime], also [timestamp]); [uid] is the row id, 0 until stored.
 */
class SizedEntry(
    @JvmField val uid: Long,
    @JvmField val winBidImpId: String,
    @JvmField val bidAction: Int,
    @JvmField val updateTime: Long,
) {
    constructor(eventType: Int, viewId: Long, timestamp: Long, trackingId: String) :
        this(viewId, trackingId, eventType, timestamp)

    val eventType: Int get() = bidAction
    val timestamp: Long get() = updateTime
    val trackingId: String get() = winBidImpId
    val id: String get() = winBidImpId
}
