package metrics

/**
 * The conversion settings (a row of Conversion): the aeo and ltv thresholds, the value-optimisation
 * sample ([sample]: switch, base and step thresholds, and the value reported so far) and the
 * Facebook purchase and ad-impression switches; [id] is the row id. The DAO names it
 * ConversionEntity, the config parser SampleRecord (its sample is [SampleRecord.voSample]).
 */
open class ConversionEntity(
    @JvmField val id: Long,
    @JvmField val aeo: List<Double>,
    @JvmField val sample: Sample?,
    @JvmField val ltv: List<Double>,
    @JvmField val fbPurchaseSwitch: Long,
    @JvmField val fbAdImpressionSwitch: Long,
)

class SampleRecord(
    id: Long,
    aeo: List<Double>,
    voSample: Sample?,
    ltv: List<Double>,
    fbPurchaseSwitch: Long,
    fbAdImpressionSwitch: Long,
) : ConversionEntity(id, aeo, voSample, ltv, fbPurchaseSwitch, fbAdImpressionSwitch) {
    @JvmField
    val voSample: Sample? = sample
}
