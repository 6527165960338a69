/*
 * Runs one read on the SqlDatabase it is given and returns either a list of CMS levels or one
 * keep-alive settings object, as chosen by the kind fixed at construction. Each path prepares one
 * statement, which use closes once its rows are mapped.
 */
package app.tasks

import app.analytics3.LayoutSpec
import app.analytics3.MeasuredEntry
import database.SqlDatabase
import dbutil.CursorUtil

/**
 * A read task of the CMS DAOs, by [kind]: 2 (CmsLevelDaoImpl.getAll) lists every CMS level,
 * 3 (CmsConfigDaoImpl.get) reads the keep-alive settings (interval, deviation and row id), or null.
 */
class ConsentFragment(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Column indexes are looked up by name once, before stepping, so each row reads by
        // position. An empty table gives an empty list, not null.
        2 -> (p1 as SqlDatabase).prepare("SELECT * FROM CmsLevel").use { statement ->
            val uid = CursorUtil.columnIndex(statement, "uid")
            val name = CursorUtil.columnIndex(statement, "name")
            val eventName = CursorUtil.columnIndex(statement, "eventName")
            val value = CursorUtil.columnIndex(statement, "value")
            val levels = ArrayList<MeasuredEntry>()
            while (statement.step()) {
                levels.add(
                    MeasuredEntry(statement.getLong(uid), statement.getText(name), statement.getText(eventName), statement.getDouble(value)),
                )
            }
            levels
        }
        // LIMIT 1 and a single step read only the first row. Interval and deviation are narrowed
        // from Long to Int, while uid stays Long.
        3 -> (p1 as SqlDatabase).prepare("SELECT * FROM CmsConfig LIMIT 1").use { statement ->
            if (statement.step()) {
                LayoutSpec(
                    statement.getLong(CursorUtil.columnIndex(statement, "aliveInterval")).toInt(),
                    statement.getLong(CursorUtil.columnIndex(statement, "aliveDeviation")).toInt(),
                    statement.getLong(CursorUtil.columnIndex(statement, "uid")),
                )
            } else {
                null
            }
        }
        else -> throw IllegalArgumentException("no database task of kind $kind")
    }
}
