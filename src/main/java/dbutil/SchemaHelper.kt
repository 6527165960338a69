package dbutil

import androidx.room.RoomDatabase
import database.SqlDatabase
import database.SupportConnection

/**
 * Runs a DAO task on a Room database: the task gets a connection to the open database and its
 * result is returned. Writes ask for [inTransaction], so that all their statements are committed
 * together or not at all.
 */
object SchemaHelper {

    /**
     * Runs [block] with a connection to [db], inside a transaction when [inTransaction].
     * [isReadOnly] marks a task that only reads; on Room 2.6.1 reads and writes share the one
     * connection, so it changes nothing here.
     */
    @JvmStatic
    fun <R> perform(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SqlDatabase) -> R): R {
        db.assertNotMainThread()
        db.assertNotSuspendingTransaction()
        val connection = SupportConnection(db.openHelper.writableDatabase)
        if (!inTransaction) {
            return block(connection)
        }
        return db.runInTransaction<R> { block(connection) }
    }

    /** The same as [perform]. */
    @JvmStatic
    fun <R> execute(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SqlDatabase) -> R): R =
        perform(db, isReadOnly, inTransaction, block)
}
