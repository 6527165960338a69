package ad.bidding.store

import metrics.SampleRecord
import records.AliveStateRecord

/**
 * The keep-alive settings' store (one row: interval and deviation). The ad database has no DAO
 * for it yet; whoever opens one sets [current].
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
 * the Facebook switches). The ad database has no DAO for it yet; whoever opens one sets [current].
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
