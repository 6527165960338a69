package metrics

/**
 * The conversion settings: the aeo and ltv thresholds, the value-optimisation sample ([voSample]:
 * switch, base and step thresholds, and the value reported so far) and the Facebook purchase and
 * ad-impression switches; [id] is the row id.
 */
class SampleRecord(
    @JvmField val id: Long,
    @JvmField val aeo: List<Double>,
    @JvmField val voSample: Sample?,
    @JvmField val ltv: List<Double>,
    @JvmField val fbPurchaseSwitch: Long,
    @JvmField val fbAdImpressionSwitch: Long,
)
