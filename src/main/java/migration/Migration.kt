/*
 * Base for a schema migration from startVersion to endVersion, where subclasses override one of
 * the two migrate overloads.
 */
package migration

import app.support.SqliteDriverConnection
import database.SqlDatabase
import db.helper.SupportDatabase
import errors.MissingOverrideError

abstract class Migration {

    @JvmField
    val startVersion: Int

    @JvmField
    val endVersion: Int

    constructor(startVersion: Int, endVersion: Int) {
        this.startVersion = startVersion
        this.endVersion = endVersion
    }

    /**
     * Driver-backed connections are unwrapped to their support database and passed to the other
     * overload, and any other connection type throws, so subclasses using such connections must
     * override this one.
     */
    open fun migrate(connection: SqlDatabase) {
        if (connection !is SqliteDriverConnection) {
            throw MissingOverrideError(
                "Migration functionality with a provided SQLiteDriver requires overriding the" +
                        " migrate(SQLiteConnection) function.",
                0
            )
        }
        migrate(connection.supportDb)
    }

    /**
     * Throws by default, so a migration that overrides neither overload fails when it runs.
     */
    open fun migrate(db: SupportDatabase) {
        throw MissingOverrideError(
            "Migration functionality with a SupportSQLiteDatabase (without a provided" +
                    " SQLiteDriver) requires overriding the" +
                    " migrate(SupportSQLiteDatabase) function.",
            0
        )
    }
}
