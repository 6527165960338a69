package stores

import ad.bidding.store.AdPlatformRuleDataSource
import ad.bidding.store.AliveConfigDao
import ad.bidding.store.ConfigDao
import ad.bidding.store.ConversionConfigDao
import ad.bidding.store.LogEventDataSource
import ad.bidding.store.PendingRecordHolder
import ad.bidding.store.SmartAdDao

// The ad database's stores, each over its DAO (repository.ContextHolder hands them out).

/** The placements' ad units. */
class AdConfigRepository(@JvmField val adConfigDao: SmartAdDao)

/** The ad rule. */
class ConfigStore(@JvmField val configDao: ConfigDao)

/** The server addresses. */
class UrlStorage(@JvmField val pendingRecord: PendingRecordHolder)

/** The analytics event log and its blacklist. */
class TrackingStore(@JvmField val logEvents: LogEventDataSource)

/** The keep-alive settings. */
class AliveStore(@JvmField val aliveConfigDao: AliveConfigDao)

/** The per-network caps. */
class AdRequestStore(@JvmField val analyticsDataSource: AdPlatformRuleDataSource)

/** The conversion (value-optimisation) settings. */
class AppOpenAdLoader(@JvmField val conversionDao: ConversionConfigDao)
