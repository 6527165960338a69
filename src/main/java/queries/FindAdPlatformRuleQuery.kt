package queries

import app.core2.MetricsRecord
import database.SqlDatabase
import dbutil.CursorUtil

/**
 * The read task AdPlatformRuleDao.findAdPlatformRule runs with [kind] 1: the caps of the network
 * [adSource] for ad units ([isCb] 0) or custom bids ([isCb] 1), or null when the config set none.
 */
class FindAdPlatformRuleQuery(val adSource: String, val isCb: Int, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        (p1 as SqlDatabase).prepare("SELECT * FROM AdPlatformRuleData WHERE adSource = ? AND isCb = ? LIMIT 1").use { statement ->
            statement.bindText(1, adSource)
            statement.bindLong(2, isCb.toLong())
            if (!statement.step()) return@use null
            fun int(name: String) = statement.getLong(CursorUtil.columnIndex(statement, name)).toInt()
            MetricsRecord(
                statement.getLong(CursorUtil.columnIndex(statement, "uid")),
                statement.getText(CursorUtil.columnIndex(statement, "adSource")),
                int("request"),
                int("fail"),
                int("show"),
                int("click"),
                int("materialRequest"),
                int("materialFail"),
                int("isCb"),
            )
        }
}
