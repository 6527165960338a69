/*
 * Supplies the concrete SmartDatabase: it builds ten DAO implementations lazily, each constructed
 * with this instance, and hands them out through the getter overrides. The other overrides answer
 * the database's setup queries. They give an invalidation tracker over a fixed table list, an open
 * callback from SmartDatabaseMigration, a map saying no DAO needs type converters, and empty
 * auto-migration results.
 */
package com.priratec.recovery.valuesper.helper.database

import ad.bidding.store.AdConfigDao
import ad.bidding.store.AdPlatformRuleDataSource
import ad.bidding.store.AdRecordDataSource
import ad.bidding.store.CmsLevelDao
import ad.bidding.store.ConfigDao
import ad.bidding.store.ListenerRegistry
import ad.bidding.store.LogEventDataSource
import ad.bidding.store.PendingBlackEventHolder
import ad.bidding.store.PendingRecordHolder
import ad.bidding.store.SmartAdDao
import roomdb.OpenCallback
import app.db.migration.SmartDatabaseMigration
import text.StringDecoder
import kotlin.reflect.KClass

class SmartDatabase_Impl : SmartDatabase() {
    // Each DAO is created on first access
    @JvmField
    val _mediaDao: Lazy<ConfigDao> = lazy { MediaDao_DatabaseManager_Impl(this) }

    @JvmField
    val _trashDao: Lazy<PendingRecordHolder> = lazy { TrashDao_DatabaseManager_Impl(this) }

    @JvmField
    val _thumbDao: Lazy<AdPlatformRuleDataSource> = lazy { ThumbDao_DatabaseManager_Impl(this) }

    @JvmField
    val _scanDao: Lazy<AdRecordDataSource> = lazy { ScanDao_DatabaseManager_Impl(this) }

    @JvmField
    val _cacheDao: Lazy<CmsLevelDao> = lazy { CacheDao_DatabaseManager_Impl(this) }

    @JvmField
    val _folderDao: Lazy<LogEventDataSource> = lazy { FolderDao_DatabaseManager_Impl(this) }

    @JvmField
    val _settingDao: Lazy<ListenerRegistry> = lazy { SettingDao_DatabaseManager_Impl(this) }

    @JvmField
    val _albumDao: Lazy<PendingBlackEventHolder> = lazy { AlbumDao_DatabaseManager_Impl(this) }

    @JvmField
    val _logDao: Lazy<AdConfigDao> = lazy { LogDao_DatabaseManager_Impl(this) }

    @JvmField
    val _videoDao: Lazy<SmartAdDao> = lazy { VideoDao_DatabaseManager_Impl(this) }

    /**
     * Builds the tracker with no shadow tables and no views, and with thirteen table names, each
     * produced by StringDecoder.decode, that it watches for changes. A table left out of this list
     * is not observed, so a table added to the schema needs a name here too.
     */
    override fun createInvalidationTracker(): androidx.room.InvalidationTracker {
        val _shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap()
        val _viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap()
        return androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * Hooks run when the database opens come from a SmartDatabaseMigration built around this
     * database.
     */
    override fun createOpenCallback(): OpenCallback = SmartDatabaseMigration(this)

    /**
     * Maps each of the ten DAO interfaces to an empty list, meaning none of them requires a type
     * converter. A new DAO needs its own entry here, and LinkedHashMap keeps the insertion order.
     */
    override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<out Any>, List<KClass<out Any>>> {
        val _typeConvertersMap: LinkedHashMap<KClass<out Any>, List<KClass<out Any>>> = LinkedHashMap<KClass<out Any>, List<KClass<out Any>>>()
        _typeConvertersMap.put(ConfigDao::class, emptyList())
        _typeConvertersMap.put(PendingRecordHolder::class, emptyList())
        _typeConvertersMap.put(AdPlatformRuleDataSource::class, emptyList())
        _typeConvertersMap.put(AdRecordDataSource::class, emptyList())
        _typeConvertersMap.put(CmsLevelDao::class, emptyList())
        _typeConvertersMap.put(LogEventDataSource::class, emptyList())
        _typeConvertersMap.put(ListenerRegistry::class, emptyList())
        _typeConvertersMap.put(PendingBlackEventHolder::class, emptyList())
        _typeConvertersMap.put(AdConfigDao::class, emptyList())
        _typeConvertersMap.put(SmartAdDao::class, emptyList())
        return _typeConvertersMap
    }

    /**
     * No auto-migration spec classes are declared, so createAutoMigrations has nothing to build
     * from.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<Any>> {
        val _autoMigrationSpecsSet: LinkedHashSet<KClass<Any>> = LinkedHashSet<KClass<Any>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list whatever autoMigrationSpecs holds, matching the empty spec set above.
     */
    override fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>):
            List<Any> {
        val _autoMigrations: MutableList<Any> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Each getter reads its Lazy's value, so the first call constructs the DAO and every later
     * call returns that same object.
     */
    override fun getVideoDao(): SmartAdDao = _videoDao.value

    override fun getMediaDao(): ConfigDao = _mediaDao.value

    override fun getThumbDao(): AdPlatformRuleDataSource = _thumbDao.value

    override fun getScanDao(): AdRecordDataSource = _scanDao.value

    override fun getFolderDao(): LogEventDataSource = _folderDao.value

    override fun getTrashDao(): PendingRecordHolder = _trashDao.value

    override fun getCacheDao(): CmsLevelDao = _cacheDao.value

    override fun getAlbumDao(): PendingBlackEventHolder = _albumDao.value

    override fun getLogDao(): AdConfigDao = _logDao.value

    override fun getSettingDao(): ListenerRegistry = _settingDao.value
}
