/*
 * Adapts a SupportSQLiteDatabase to the SqlDatabase statement interface. Each prepare returns a
 * new statement that collects its bound values by position. Whether the statement counts as a
 * query is decided once, from the leading keyword. The statement is not run until step, and close
 * only drops its cursor.
 */
package database

import android.database.Cursor
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Locale

/**
 * The [SqlDatabase] over the database that Room 2.6.1 opened. A query statement reads its rows
 * through a cursor opened with the bound values on the first [SqlStatement.step]; any other
 * statement is compiled, bound and executed by its step.
 */
class SupportConnection(override val supportDatabase: SupportSQLiteDatabase) : SqlDatabase {

    override fun prepare(sql: String): SqlStatement = SupportStatement(supportDatabase, sql)

    private class SupportStatement(
        private val database: SupportSQLiteDatabase,
        private val sql: String,
    ) : SqlStatement {
        // Bound values by position, where index 1 is slot 0; the array grows on demand. Binding
        // index 3 first gives [null, null, v], and the gaps stay bound as null.
        private var values = arrayOfNulls<Any?>(0)
        // Opened by the first rows() call and reused by each later step and getter until reset.
        private var cursor: Cursor? = null
        private var closed = false

        /** Statements that return rows: SELECT, PRAGMA, WITH and EXPLAIN. */
        private val returnsRows = sql.trimStart().take(3).uppercase(Locale.US) in ROW_PREFIXES

        private fun bind(index: Int, value: Any?) {
            check(!closed) { "statement is closed" }
            require(index >= 1) { "bind index $index; indices start at 1" }
            if (values.size < index) {
                values = values.copyOf(index)
            }
            values[index - 1] = value
        }

        override fun bindBlob(index: Int, value: ByteArray) = bind(index, value)

        override fun bindDouble(index: Int, value: Double) = bind(index, value)

        override fun bindLong(index: Int, value: Long) = bind(index, value)

        override fun bindText(index: Int, value: String) = bind(index, value)

        override fun bindNull(index: Int) = bind(index, null)

        // The query runs with the values bound at that moment, and later binds leave an open
        // cursor unchanged until reset. A non-query fails the check here, so its getters throw.
        private fun rows(): Cursor {
            check(!closed) { "statement is closed" }
            check(returnsRows) { "not a query: $sql" }
            return cursor ?: database.query(SimpleSQLiteQuery(sql, values)).also { cursor = it }
        }

        // For a query, each call advances the cursor one row and returns false after the last row.
        // Any other statement is compiled and executed anew on every call and always returns
        // false.
        override fun step(): Boolean {
            check(!closed) { "statement is closed" }
            if (sql.isBlank()) {
                // An empty statement has nothing to run.
                return false
            }
            if (returnsRows) {
                return rows().moveToNext()
            }
            database.compileStatement(sql).use { statement ->
                SimpleSQLiteQuery.bind(statement, values)
                statement.execute()
            }
            return false
        }

        // Getters read the cursor's current row. Calling one before step opens the cursor still
        // positioned before the first row, so the read fails.
        override fun getBlob(index: Int): ByteArray = rows().getBlob(index)

        override fun getDouble(index: Int): Double = rows().getDouble(index)

        override fun getLong(index: Int): Long = rows().getLong(index)

        override fun getText(index: Int): String = rows().getString(index)

        override fun isNull(index: Int): Boolean = rows().isNull(index)

        override fun getColumnCount(): Int = rows().columnCount

        override fun getColumnName(index: Int): String = rows().getColumnName(index)

        // Bindings are kept, so the next step re-runs the query from the first row.
        override fun reset() {
            cursor?.close()
            cursor = null
        }

        // Clearing does not close an open cursor; only reset or close does.
        override fun clearBindings() {
            values = arrayOfNulls(0)
        }

        // A second close does nothing; after it, every bind, step and getter fails its check.
        override fun close() {
            if (!closed) {
                reset()
                closed = true
            }
        }
    }

    private companion object {
        val ROW_PREFIXES = setOf("SEL", "PRA", "WIT", "EXP")
    }
}
