package roomdb

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import database.SqlDatabase
import database.SupportConnection
import kotlin.reflect.KClass

/**
 * Base of the app's Room databases (SmartDatabase, ContactDataBase). Their generated `_Impl`
 * classes describe the database in the terms of Room 2.7 (an [OpenCallback], type converters and
 * auto-migration specs by KClass); this class runs that description on Room 2.6.1, which the build
 * has: it builds the open helper around the callback and answers Room's questions from the
 * KClass-based ones.
 */
abstract class BaseDatabase : RoomDatabase() {

    /** The callback that creates, checks and opens this database's tables. */
    abstract fun createOpenCallback(): OpenCallback

    /** For each DAO, the type converter classes it needs. */
    open fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> = emptyMap()

    /** The auto-migration spec classes this database needs. */
    open fun getRequiredAutoMigrationSpecClasses(): Set<KClass<Any>> = emptySet()

    /** The auto-migrations, given the specs the builder was given, by class. */
    open fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<Any> = emptyList()

    /**
     * Creates the tables this database declares, after its open callback created its own; both
     * run when Room creates a new database. Nothing by default.
     */
    protected open fun createDeclaredTables(connection: SqlDatabase) {
    }

    /**
     * Starts the invalidation tracker on the database just opened (Room's
     * internalInitInvalidationTracker, under the name the open callbacks call it by).
     */
    fun mediaDao(connection: SqlDatabase) {
        internalInitInvalidationTracker(connection.supportDatabase)
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = createOpenCallback()
        val openHelper = RoomOpenHelper(config, OpenDelegate(callback), callback.identityHash, callback.legacyIdentityHash)
        val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openHelper)
            .build()
        return config.sqliteOpenHelperFactory.create(helperConfig)
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        getRequiredTypeConverterClasses().entries.associate { (dao, converters) -> dao.java to converters.map { it.java } }

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
        getRequiredAutoMigrationSpecClasses().mapTo(LinkedHashSet()) { it.java as Class<out AutoMigrationSpec> }

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        val specs = LinkedHashMap<KClass<out AutoMigrationSpec>, AutoMigrationSpec>()
        autoMigrationSpecs.forEach { (specClass, spec) -> specs[specClass.kotlin] = spec }
        return createAutoMigrations(specs).filterIsInstance<Migration>()
    }

    /** Deletes the rows of every table of the database, in one transaction. */
    override fun clearAllTables() {
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            runInTransaction {
                val tables = ArrayList<String>()
                db.query(SimpleSQLiteQuery("SELECT name FROM sqlite_master WHERE type = ?", arrayOf("table"))).use { cursor ->
                    while (cursor.moveToNext()) {
                        tables.add(cursor.getString(0))
                    }
                }
                tables.filterNot { it in ROOM_TABLES || it.startsWith("sqlite_") }
                    .forEach { db.execSQL("DELETE FROM `" + it.replace("`", "``") + "`") }
            }
        } finally {
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    /** Hands Room 2.6.1's open helper calls to the [OpenCallback], each with a connection. */
    private inner class OpenDelegate(private val callback: OpenCallback) : RoomOpenHelper.Delegate(callback.version) {

        override fun createAllTables(db: SupportSQLiteDatabase) {
            val connection = SupportConnection(db)
            callback.createAllTables(connection)
            createDeclaredTables(connection)
        }

        override fun dropAllTables(db: SupportSQLiteDatabase) {
            callback.dropAllTables(SupportConnection(db))
        }

        override fun onCreate(db: SupportSQLiteDatabase) {
            callback.onCreate(SupportConnection(db))
            mCallbacks?.forEach { it.onCreate(db) }
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            mDatabase = db
            callback.onOpen(SupportConnection(db))
            mCallbacks?.forEach { it.onOpen(db) }
        }

        override fun onPreMigrate(db: SupportSQLiteDatabase) {
            callback.onPreMigrate(SupportConnection(db))
        }

        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            callback.onPostMigrate(SupportConnection(db))
        }

        override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            val result = callback.onValidateSchema(SupportConnection(db))
            return RoomOpenHelper.ValidationResult(result.isValid, result.expectedFoundMsg)
        }
    }

    private companion object {
        /** Room's own tables, which keep their rows. */
        val ROOM_TABLES = setOf("android_metadata", "room_master_table")
    }
}
