package app.recovery.files

import app.analytics3.TimestampedText
import database.SqlDatabase
import dbutil.CursorUtil

/**
 * The read task LogEventDao.findBlackLogEvent runs with [kind] 2: the blacklist entry of the event
 * [eventName], or null when the event is not blacklisted.
 */
class PackageCallback(val eventName: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        (p1 as SqlDatabase).prepare("SELECT * FROM BlackLogEvent WHERE eventName = ? LIMIT 1").use { statement ->
            statement.bindText(1, eventName)
            val uid = CursorUtil.columnIndex(statement, "uid")
            val name = CursorUtil.columnIndex(statement, "eventName")
            if (statement.step()) TimestampedText(statement.getLong(uid), statement.getText(name)) else null
        }
}
