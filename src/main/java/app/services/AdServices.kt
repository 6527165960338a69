package app.services

import ad.bidding.store.AdPlatformRuleDataSource
import ad.bidding.store.AdRecordDataSource
import ad.bidding.store.ConfigDao
import ad.bidding.store.SmartAdDao
import app.core2.AdCounterType
import app.core2.AdEventType
import app.core2.FileEntry
import app.core2.FontCacheKey
import app.core2.StorageLocations
import java.util.Calendar

/** The ad units of the placements (the ad database's placement rows). */
class AdConfigSource(dao: SmartAdDao) {

    @JvmField
    val repository = AdUnits(dao)

    class AdUnits(private val dao: SmartAdDao) {
        /** A placement's ad units, in the order the waterfall tries them. */
        fun findByPlacement(placement: String): List<FontCacheKey> =
            dao.queryByScene(placement).sortedBy { it.italic }
    }
}

/** The per-network caps (the ad database's platform rules). */
class AttestationService(@JvmField val ruleSource: AdPlatformRuleDataSource)

/**
 * The ad log: one row per ad event of a unit (request, failure, impression, click, fill), which
 * the caps and the request gate count.
 */
class AttestationCallback(private val records: AdRecordDataSource) {

    @JvmField
    val events = Events(records)

    /** The ad records themselves (the custom bidding writes its own). */
    @JvmField
    val dao = Dao(records)

    class Dao(private val records: AdRecordDataSource) {
        // The DAO's deleteAdRecord stores one record (its names are swapped: build/RENAMES.md).
        fun insert(record: FileEntry) = records.deleteAdRecord(record)
    }

    fun log(request: FontCacheKey, type: AdEventType) {
        dao.insert(
            FileEntry(
                0L, request.localeOrDefault(), request.authority, type.code,
                System.currentTimeMillis(), request.query, if (request.parentKey != null) 1 else 0,
            )
        )
    }

    /** Today's count of [type] for the unit's network. */
    fun getCount(request: FontCacheKey, type: AdCounterType, isCb: Int): Int {
        val start = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        return records.countAdRecords(type.code, request.authority, start, System.currentTimeMillis(), isCb)
    }

    class Events(private val records: AdRecordDataSource) {
        /** Rows of [action] between [from] and [to]. */
        fun count(action: Int, from: Long, to: Long): Int = records.countAdRecordsInTime(action, from, to)
    }
}

/** Where the ad rule (switches, frequency, cool-down) is kept. */
class AppPaths(@JvmField val store: RuleStore) {

    class RuleStore(private val dao: ConfigDao) {
        fun get(): StorageLocations? = dao.get()

        fun current(): StorageLocations? = dao.get()

        /** Stores the rule again (its cool-down start has changed). */
        fun delete(rule: StorageLocations) {
            dao.insert(rule)
        }
    }
}

/** The ad rule as the service connection hands it over. */
class ServiceConnectionHolder(@JvmField val service: Service) {

    class Service(private val dao: ConfigDao) {
        fun getStorageLocations(): StorageLocations? = dao.get()
    }
}

/**
 * The custom-bidding store (the ad database's bidding rows, rule and win notices): [writer]
 * records win notices, [database] finds a network's bidding unit for a position.
 */
class SettingsStore(@JvmField val dao: ad.bidding.store.AdConfigDao) {

    @JvmField
    val writer = Writer(dao)

    @JvmField
    val database = Rules(dao)

    @JvmField
    val registry = Units(dao)

    /** The bidding units (rows of LorlaTecData): per source, or one by source and model. */
    class Units(private val dao: ad.bidding.store.AdConfigDao) {
        fun takeValidEntries(adSource: String): List<app.core2.FontCacheSpec> =
            dao.getAll().filterIsInstance<app.core2.FontCacheSpec>().filter { it.family == adSource }

        fun get(adSource: String, model: String): app.core2.FontCacheSpec? = dao.findByKey(adSource, model)
    }

    class Writer(private val dao: ad.bidding.store.AdConfigDao) {
        fun record(entry: app.analytics3.SizedEntry) = dao.save(entry)
    }

    class Rules(private val dao: ad.bidding.store.AdConfigDao) {
        /** The bidding unit of [adSource] for the position (its model). */
        fun findReferrer(adSource: String, position: String): app.core2.FontCacheSpec? =
            dao.findByKey(adSource, position)
    }
}
