package app.core2

/** What a custom-bidding ad record counts: a bid request ([primary]) or a failed one ([secondary]). */
enum class EventSource(@JvmField val code: Int) {
    primary(AdCounterType.MATERIAL_REQUEST.code),
    secondary(AdCounterType.MATERIAL_FAIL.code),
}

/** An ad record of the custom bidding: [action] of the bidding [adSource] for a placement and model. */
fun AdEventRecord(action: Int, isCb: Int, time: Long, adId: String, adSource: String, model: String): FileEntry =
    FileEntry(0L, adId, adSource, action, time, model, isCb)
