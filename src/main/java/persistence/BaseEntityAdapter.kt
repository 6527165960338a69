package persistence

import database.SqlDatabase
import sqlite.Statement

/**
 * Writes entities with one SQL statement: [createQuery] gives the INSERT, UPDATE or DELETE with
 * its placeholders and [bind] fills them from one entity. The write methods run it on a connection
 * once per entity (null entities are skipped); the DAOs call them from their tasks, by several
 * names. [S] is the statement type the subclass binds to.
 */
abstract class BaseEntityAdapter<S : Statement, T> {

    abstract fun createQuery(): String

    abstract fun bind(statement: S, entity: T)

    @Suppress("UNCHECKED_CAST")
    private fun write(connection: SqlDatabase, entities: Iterable<*>): Int {
        var changes = 0
        connection.prepare(createQuery()).use { statement ->
            for (entity in entities) {
                if (entity == null) continue
                bind(statement as S, entity as T)
                statement.step()
                statement.reset()
                changes += changedRows(connection)
            }
        }
        return changes
    }

    /** Inserts one entity. */
    fun insert(connection: SqlDatabase, entity: T?) {
        if (entity != null) {
            write(connection, listOf(entity))
        }
    }

    /** Inserts each entity of the list. */
    fun insert(connection: SqlDatabase, entities: Iterable<*>?) {
        if (entities != null) {
            write(connection, entities)
        }
    }

    /** The same as `insert` of a list. */
    fun insertAll(connection: SqlDatabase, entities: Iterable<*>?) = insert(connection, entities)

    /** Inserts one entity and returns its row id, or -1 for no entity. */
    fun insertAndReturnId(connection: SqlDatabase, entity: T?): Long {
        if (entity == null) return -1
        write(connection, listOf(entity))
        return connection.prepare("SELECT last_insert_rowid()").use { if (it.step()) it.getLong(0) else -1 }
    }

    /** Updates or deletes the row of one entity and returns the number of rows changed. */
    fun handle(connection: SqlDatabase, entity: T?): Int = if (entity == null) 0 else write(connection, listOf(entity))

    /** Updates or deletes the rows of each entity and returns the number of rows changed. */
    fun handleMultiple(connection: SqlDatabase, entities: Iterable<*>?): Int = if (entities == null) 0 else write(connection, entities)

    /** The same as `insert` of one entity. */
    fun run(connection: SqlDatabase, entity: T?) = insert(connection, entity)

    /** The same as `insert` of one entity. */
    fun bind(connection: SqlDatabase, entity: T?) = insert(connection, entity)

    /** The same as `insert` of a list. */
    fun bindAll(connection: SqlDatabase, entities: Iterable<*>?) = insert(connection, entities)

    /** The same as [handleMultiple]. */
    fun handleAll(connection: SqlDatabase, entities: Iterable<*>?): Int = handleMultiple(connection, entities)

    /** The same as [handle]. */
    fun update(connection: SqlDatabase, entity: T?): Int = handle(connection, entity)

    /** The same as [handleMultiple]. */
    fun delete(connection: SqlDatabase, entities: Iterable<*>?): Int = handleMultiple(connection, entities)

    private fun changedRows(connection: SqlDatabase): Int =
        connection.prepare("SELECT changes()").use { if (it.step()) it.getLong(0).toInt() else 0 }
}
