package roomdb

import database.SqlDatabase

/**
 * What a database does when Room opens it: creates or drops its tables, checks that the tables
 * found match the ones it expects, and prepares the opened database. [version] is the schema
 * version; Room stores [identityHash] and compares it on every later open ([legacyIdentityHash]
 * is accepted as well). [BaseDatabase] hands these calls over from Room 2.6.1's open helper.
 */
abstract class OpenCallback(
    @JvmField val version: Int,
    @JvmField val identityHash: String,
    @JvmField val legacyIdentityHash: String,
) {
    abstract fun createAllTables(connection: SqlDatabase)

    abstract fun dropAllTables(connection: SqlDatabase)

    /** Called once after the tables of a new database were created. */
    abstract fun onCreate(connection: SqlDatabase)

    /** Called on every open, after any creation or migration. */
    abstract fun onOpen(connection: SqlDatabase)

    open fun onPreMigrate(connection: SqlDatabase) {
    }

    open fun onPostMigrate(connection: SqlDatabase) {
    }

    /** Compares the tables found after a migration with the expected ones. */
    open fun onValidateSchema(connection: SqlDatabase): ValidationResult = ValidationResult(true, null)

    /** The outcome of [onValidateSchema]; [expectedFoundMsg] tells what differs when not valid. */
    class ValidationResult(
        @JvmField val isValid: Boolean,
        @JvmField val expectedFoundMsg: String?,
    )
}
