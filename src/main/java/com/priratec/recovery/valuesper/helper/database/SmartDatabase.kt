package com.priratec.recovery.valuesper.helper.database

import ad.bidding.store.AdConfigDao
import ad.bidding.store.AdPlatformRuleDataSource
import ad.bidding.store.AdRecordDataSource
import ad.bidding.store.AliveConfigDao
import ad.bidding.store.ConversionConfigDao
import ad.bidding.store.CmsLevelDao
import ad.bidding.store.ConfigDao
import ad.bidding.store.ListenerRegistry
import ad.bidding.store.LogEventDataSource
import ad.bidding.store.PendingBlackEventHolder
import ad.bidding.store.PendingRecordHolder
import ad.bidding.store.SmartAdDao
import android.content.Context
import androidx.room.Room
import app.core3.AppServices
import app.services.AdConfigSource
import app.services.AppPaths
import app.services.AttestationCallback
import app.services.AttestationService
import app.services.ServiceConnectionHolder
import app.services.SettingsStore
import app.session.SessionManager
import database.SqlDatabase
import roomdb.BaseDatabase
import storage.DatabaseHolder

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

    companion object {
        /** The database's file name, as the SDK helper's start names it. */
        const val NAME = "Ad-SampleAppCBHelperDatabase"

        /**
         * Opens the ad database as the SDK helper's start does (main-thread queries allowed, a
         * schema change starts it anew) and hands its DAOs to the services that read them
         * ([attach]). A failure is printed and leaves the services without a database.
         */
        @JvmStatic
        fun start(context: Context): SmartDatabase? = try {
            Room.databaseBuilder(context, SmartDatabase::class.java, NAME)
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
                .also { attach(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        /**
         * Makes [database] the app's ad database: AppServices' stores (placements, ad log,
         * per-network caps, ad rule, custom bidding), the event queue's LogEvent store and the
         * stored server addresses, the keep-alive and conversion settings' stores; the
         * remote-config parser's stores follow AppServices.database.
         */
        @JvmStatic
        fun attach(database: SmartDatabase) {
            val services = AppServices.instance
            services.database = database
            services.adConfig = AdConfigSource(database.getVideoDao())
            services.logger = AttestationCallback(database.getScanDao())
            services.network = AttestationService(database.getThumbDao())
            services.pathUtils = AppPaths(AppPaths.RuleStore(database.getMediaDao()))
            services.connection = ServiceConnectionHolder(ServiceConnectionHolder.Service(database.getMediaDao()))
            services.settings = SettingsStore(database.getLogDao())
            services.dataMgr = services.settings
            AliveConfigDao.current = database.getAlbumDao()
            ConversionConfigDao.current = database.getSettingDao()
            DatabaseHolder.attach(database.getFolderDao())
            SessionManager.getInstance()?.source?.stored = database.getTrashDao()
        }
    }
}
