package app.tasks

import app.analytics3.MeasuredEntry
import database.SqlDatabase
import dbutil.CursorUtil

/**
 * A read task of the CMS DAOs, by [kind]: 2 (CmsLevelDaoImpl.getAll) lists every CMS level.
 * (Kind 3, CmsConfigDaoImpl.get, comes here once its entity builds.)
 */
class ConsentFragment(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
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
        else -> throw IllegalArgumentException("no database task of kind $kind")
    }
}
