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
import database.SqlDatabase
import roomdb.BaseDatabase

/**
 * The ad database (schema version 1): placements and their ad units, the ad rule, per-platform
 * limits, ad records, log events and their blacklist, server addresses, CMS settings and levels,
 * custom bidding rows and rules, and conversion settings. Room builds SmartDatabase_Impl, which
 * hands out the DAOs below.
 */
abstract class SmartDatabase : BaseDatabase() {
    /** Placements (SmartAdData). */
    abstract fun getVideoDao(): SmartAdDao

    /** The ad rule (AdRuleData). */
    abstract fun getMediaDao(): ConfigDao

    /** Per-platform limits (AdPlatformRuleData). */
    abstract fun getThumbDao(): AdPlatformRuleDataSource

    /** Ad records (AdRecordData). */
    abstract fun getScanDao(): AdRecordDataSource

    /** Log events and the event blacklist (LogEvent, BlackLogEvent). */
    abstract fun getFolderDao(): LogEventDataSource

    /** Server addresses (AddressData). */
    abstract fun getTrashDao(): PendingRecordHolder

    /** CMS levels (CmsLevel). */
    abstract fun getCacheDao(): CmsLevelDao

    /** CMS settings (CmsConfig). */
    abstract fun getAlbumDao(): PendingBlackEventHolder

    /** Custom bidding rows, win records and rules (LorlaTecData, CustomWinBiddingData, LorlaTecRule). */
    abstract fun getLogDao(): AdConfigDao

    /** Conversion settings (Conversion). */
    abstract fun getSettingDao(): ListenerRegistry

    /**
     * The tables of the entities, as the DAOs' statements name their columns; a table that
     * exists already is left as it is.
     */
    override fun createDeclaredTables(connection: SqlDatabase) {
        SmartDatabaseTables.TABLES.forEach { connection.execSQL(it) }
    }
}
