package app.core2

data class MetricsRecord(
    val id: Long,
    val deviceId: String,
    val responseCode: Int,
    val actionType: Int,
    val durationMs: Int,
    val retryCount: Int,
    val timestampMs: Int,
    val normalizedDeviceName: Int,
    @JvmField val order: Int
) {
    /** The network the caps apply to, and its caps per day (0: no cap). */
    @JvmField val adSource: String = deviceId
    @JvmField val requestLimit: Int = responseCode
    @JvmField val failLimit: Int = actionType
    @JvmField val showLimit: Int = durationMs
    @JvmField val clickLimit: Int = retryCount
    @JvmField val materialRequestLimit: Int = timestampMs
    @JvmField val materialFailLimit: Int = normalizedDeviceName

    /**
     * The row of AdPlatformRuleData as the DAO's adapters bind it: uid, adSource, request, fail,
     * show, click, materialRequest, materialFail, and [order], 1 for a custom-bidding (LorlaTec) cap.
     */
    @JvmField val timestamp: Long = id
    @JvmField val label: String = deviceId
    @JvmField val red: Int = responseCode
    @JvmField val green: Int = actionType
    @JvmField val blue: Int = durationMs
    @JvmField val alpha: Int = retryCount
    @JvmField val depth: Int = timestampMs
    @JvmField val flags: Int = normalizedDeviceName

    /** Creates a record whose [id] is 0. */
    constructor(
        deviceId: String,
        responseCode: Int,
        actionType: Int,
        durationMs: Int,
        retryCount: Int,
        timestampMs: Int,
        normalizedDeviceName: Int,
        flags: Int
    ) : this(
        0L,
        deviceId,
        responseCode,
        actionType,
        durationMs,
        retryCount,
        timestampMs,
        normalizedDeviceName,
        flags
    )
}
