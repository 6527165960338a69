package db.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.io.Closeable
import java.io.File
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Opens a database and hands out a writable instance of it.
 * Use an [DatabaseHelper.OpenFactory] with an [DatabaseHelper.OpenConfig] to create one.
 */
interface DatabaseHelper : Closeable {

    /**
     * The name of the database being opened.
     */
    val databaseName: String?

    /**
     * The database opened for reading and writing.
     */
    val writableDatabase: SupportDatabase

    /**
     * Turns write-ahead logging on or off.
     */
    fun setWriteAheadLoggingEnabled(enabled: Boolean)

    abstract class HelperCallback(
        /**
         * The version of the database being used.
         */
        @JvmField val version: Int
    ) {
        /**
         * Called when the database is created.
         */
        abstract fun onCreate(db: SupportSQLiteDatabase)

        /**
         * Called when the database moves from [oldVersion] to a newer [newVersion].
         */
        abstract fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)

        /**
         * Called to configure the database before it is used.
         */
        abstract fun onConfigure(db: SupportSQLiteDatabase)

        /**
         * Called when the database moves from [oldVersion] to an older [newVersion].
         */
        abstract fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)

        companion object {
            /**
             * Deletes the database file. Does nothing for the :memory: database or a blank path.
             *
             * @param databaseFilePath The file path to the database.
             */
            @JvmStatic
            fun deleteDatabaseFile(databaseFilePath: String) {
                if (databaseFilePath.equals(":memory:", ignoreCase = true) || databaseFilePath.trim { it <= ' ' }.isEmpty()) {
                    return
                }
                try {
                    SQLiteDatabase.deleteDatabase(File(databaseFilePath))
                } catch (ignored: Exception) { // Failures while deleting are ignored.
                }
            }
        }
    }

    /**
     * Allows opening a new [DatabaseHelper] using this factory.
     */
    interface OpenFactory {
        /**
         * Creates a [DatabaseHelper] based on the configuration and returns it.
         */
        fun create(configuration: OpenConfig?): DatabaseHelper?
    }

    class OpenConfig(
        /**
         * The context of the database.
         */
        @JvmField val context: Context,
        /**
         * The name of the database file.
         */
        @JvmField val name: String?,
        /**
         * Callback class to manage database versioning.
         */
        @JvmField val callback: HelperCallback,
        @JvmField val useNoBackup: Boolean,
        @JvmField val allowDataLoss: Boolean
    )
}
