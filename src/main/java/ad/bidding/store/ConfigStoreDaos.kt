package ad.bidding.store

import metrics.SampleRecord
import records.AliveStateRecord

/**
 * The keep-alive settings' store (one row: interval and deviation) as the config parser writes it:
 * the CmsConfig DAO ([PendingBlackEventHolder]). SmartDatabase.attach sets [current].
 */
interface AliveConfigDao {
    fun clearAliveConfig()
    fun saveAliveConfig(record: AliveStateRecord)

    companion object {
        @Volatile
        var current: AliveConfigDao? = null
    }
}

/**
 * The conversion settings' store (one row: aeo and ltv thresholds, the value-optimisation sample,
 * the Facebook switches) as the config parser and the revenue reporting use it: the Conversion
 * DAO ([ListenerRegistry]). SmartDatabase.attach sets [current].
 */
interface ConversionConfigDao {
    fun deleteAllConversionConfigs()
    fun insertConversionConfig(record: SampleRecord)
    fun getConversionConfig(): SampleRecord?

    companion object {
        @Volatile
        var current: ConversionConfigDao? = null
    }
}
