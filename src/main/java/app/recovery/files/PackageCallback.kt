package app.recovery.files

import app.analytics3.TimestampedText
import database.SqlDatabase
import dbutil.CursorUtil

/**
 * A callback of several screens; [kind] picks it. Kind 2: the read task LogEventDao.findBlackLogEvent
 * runs, the blacklist entry of the event [eventName] ([target]), or null when the event is not
 * blacklisted. Kind 5: the junk clean's scan reports what it is looking at ([target] is its
 * ads.loading.ScanViewModel, which shows it as the title).
 */
class PackageCallback(@JvmField val target: Any?, val kind: Int) : (Any?) -> Any? {
    val eventName: String get() = target as String

    override fun invoke(p1: Any?): Any? =
        if (kind == 5) (target as ads.loading.ScanViewModel).showScanning(p1 as String) else (p1 as SqlDatabase).prepare("SELECT * FROM BlackLogEvent WHERE eventName = ? LIMIT 1").use { statement ->
            statement.bindText(1, eventName)
            val uid = CursorUtil.columnIndex(statement, "uid")
            val name = CursorUtil.columnIndex(statement, "eventName")
            if (statement.step()) TimestampedText(statement.getLong(uid), statement.getText(name)) else null
        }
}
