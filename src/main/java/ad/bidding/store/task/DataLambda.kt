/*
 * Runs one database task on the SqlDatabase passed to invoke, chosen by kind. Kinds 2 and 4 hand
 * the list in extra to an insert adapter and yield Unit; kind 3 prepares a one-row lookup, binds
 * its two keys and yields a FontCacheSpec or null. Any other kind throws IllegalArgumentException.
 */
package ad.bidding.store.task

import ad.bidding.store.AdPlatformRuleDao
import ad.bidding.store.SmartAdDaoImpl
import app.core2.FontCacheSpec
import database.SqlDatabase
import dbutil.CursorUtil

/**
 * The database cases of app.detail.DataLambda that the ad DAOs run, by the same kinds: 2 stores
 * per-platform limits, 3 finds the custom bidding row of an ad network ([target]) and ad format
 * ([extra]), 4 stores placements.
 */
class DataLambda(val kind: Int, val target: Any, val extra: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> {
            (target as AdPlatformRuleDao).insertAdapter.insertAll(p1 as SqlDatabase, extra as List<*>?)
            Unit
        }
        3 -> {
            val statement = (p1 as SqlDatabase)
                .prepare("select * from LorlaTecData where adSource==? and model==? limit 1")
            try {
                // Bind positions start at 1: the first ? takes the ad network, the second the ad
                // format.
                statement.bindText(1, target as String)
                statement.bindText(2, extra as String)
                val uidIndex = CursorUtil.getColumnIndexOrThrow(statement, "uid")
                val adSourceIndex = CursorUtil.getColumnIndexOrThrow(statement, "adSource")
                val numIndex = CursorUtil.getColumnIndexOrThrow(statement, "num")
                val adIdIndex = CursorUtil.getColumnIndexOrThrow(statement, "adId")
                val modelIndex = CursorUtil.getColumnIndexOrThrow(statement, "model")
                val validTimeIndex = CursorUtil.getColumnIndexOrThrow(statement, "validTime")
                if (statement.step()) {
                    // The constructor order differs from the column order: num and validTime
                    // (narrowed from Long to Int) come first, then uid, adSource, adId, model.
                    FontCacheSpec(
                        statement.getLong(numIndex).toInt(),
                        statement.getLong(validTimeIndex).toInt(),
                        statement.getLong(uidIndex),
                        statement.getText(adSourceIndex),
                        statement.getText(adIdIndex),
                        statement.getText(modelIndex),
                    )
                } else {
                    // No matching row gives null.
                    null
                }
            } finally {
                // Runs whether the lookup returns or throws, so the prepared statement is closed
                // on both paths.
                statement.close()
            }
        }
        4 -> {
            (target as SmartAdDaoImpl).__insertAdapterOfSmartAdData.insertAll(p1 as SqlDatabase, extra as List<*>?)
            Unit
        }
        else -> throw IllegalArgumentException("no database task of kind $kind")
    }
}
