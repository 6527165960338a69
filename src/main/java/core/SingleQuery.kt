/*
 * Reads the first LorlaTecRule row as a RevisionKey of taskInterval, initInterval and uid, or null
 * when the table is empty.
 */
package core

import app.core2.RevisionKey
import database.SqlDatabase
import dbutil.CursorUtil

/** The read task BiddingDao.getLatest runs with [kind] 3: the custom bidding rule, or null. */
class SingleQuery(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        (p1 as SqlDatabase).prepare("SELECT * FROM LorlaTecRule LIMIT 1").use { statement ->
            if (!statement.step()) return@use null
            // The interval columns are read as longs and narrowed to Int.
            RevisionKey(
                statement.getLong(CursorUtil.columnIndex(statement, "taskInterval")).toInt(),
                statement.getLong(CursorUtil.columnIndex(statement, "initInterval")).toInt(),
                statement.getLong(CursorUtil.columnIndex(statement, "uid")),
            )
        }
}
