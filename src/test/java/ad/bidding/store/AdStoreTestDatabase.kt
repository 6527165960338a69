package ad.bidding.store

import androidx.room.InvalidationTracker
import com.priratec.recovery.valuesper.helper.database.SmartDatabaseTables
import database.SqlDatabase
import roomdb.BaseDatabase
import roomdb.OpenCallback

/**
 * A Room database with the tables of SmartDatabase, opened the way SmartDatabase_Impl opens
 * (through an [OpenCallback] on [BaseDatabase]), for the DAOs that build before SmartDatabase_Impl does.
 */
abstract class AdStoreTestDatabase : BaseDatabase()

class AdStoreTestDatabase_Impl : AdStoreTestDatabase() {
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap(), HashMap())

    override fun createOpenCallback(): OpenCallback = object : OpenCallback(1, "ad-store-test", "ad-store-test") {
        override fun createAllTables(connection: SqlDatabase) {
            SmartDatabaseTables.TABLES.forEach { connection.execSQL(it) }
        }

        override fun dropAllTables(connection: SqlDatabase) {
        }

        override fun onCreate(connection: SqlDatabase) {
        }

        override fun onOpen(connection: SqlDatabase) {
            mediaDao(connection)
        }
    }
}
