package database

import androidx.sqlite.db.SupportSQLiteDatabase
import sqlite.Connection

/**
 * The connection that SmartDatabase and ContactDataBase hand to their DAO tasks, their open
 * callback and their migration: the database Room opened, seen through [prepare]d statements.
 * [SupportConnection] is the one implementation.
 */
interface SqlDatabase : Connection {
    /** The database Room opened, which this connection runs its statements on. */
    val supportDatabase: SupportSQLiteDatabase

    override fun prepare(sql: String): SqlStatement

    /** The same as [prepare]: a statement to step through the rows of a query. */
    fun query(sql: String): SqlStatement = prepare(sql)

    /** The same as [prepare]. */
    fun compileStatement(sql: String): SqlStatement = prepare(sql)

    /** Runs one statement that takes no values and returns no rows. */
    fun execSQL(sql: String) {
        prepare(sql).use { it.step() }
    }

    /** A connection is only a view of [supportDatabase]; closing it leaves the database open. */
    override fun close() {
    }
}
