/*
 * Runs one of several small tasks, chosen by `kind`, when it is invoked with one argument.
 * `target` and `extra` are fixed when the object is built, and `p1` is supplied at call time. Kind
 * 0 applies a list of names to a filter on a fragment's view model. Kinds 1, 2, 3 and every other
 * kind treat `p1` as a `SqlDatabase` connection: one writes serialized `Data` into `workspec`, one
 * reads a single `LorlaTecData` row, and two bulk-insert lists through DAO insert adapters.
 */
package app.detail

import ad.bidding.store.AdPlatformRuleDao
import ad.bidding.store.SmartAdDaoImpl
import androidx.work.Data
import app.filter.BaseFilter
import app.filter.Filter
import bidding.BiddingData
import database.SqlDatabase
import database.util.StatementUtil

public final class DataLambda(
    val kind: Int,
    val target: Any,
    val extra: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val names = p1 as List<String>
            val filter = target as Filter
            (filter as BaseFilter).values = names
            val fragment = extra as RecoverFileListFragment
            val viewModel = fragment.viewModel
            val adapter = viewModel.adapter
            if (adapter != null) {
                // An existing adapter is removed from `mHandler` before the filter is applied;
                // when there is no adapter, this step is skipped.
                viewModel.mHandler.remove(adapter)
            }
            fragment.viewModel.applyFilter(filter)
            Unit
        }
        1 -> {
            val output = target as Data
            val id = extra as String
            val connection = p1 as SqlDatabase
            val statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
            try {
                // Parameter indexes start at 1. The `Data` is serialized to bytes for `output`,
                // and the id goes into the WHERE clause. If no row has that id, `step` changes
                // nothing.
                statement.bindBlob(1, Data.toByteArrayInternalV1(output))
                statement.bindText(2, id)
                statement.step()
            } finally {
                // Closing in `finally` releases the statement even when binding or stepping
                // throws.
                statement.close()
            }
            Unit
        }
        2 -> {
            val connection = p1 as SqlDatabase
            (target as AdPlatformRuleDao).insertAdapter.insertAll(connection, extra as ArrayList<*>)
            Unit
        }
        3 -> {
            val adSource = target as String
            val model = extra as String
            val statement = (p1 as SqlDatabase)
                .prepare("select * from LorlaTecData where adSource==? and model==? limit 1")
            try {
                statement.bindText(1, adSource)
                statement.bindText(2, model)
                // Column indexes are looked up by name before stepping, and each lookup throws if
                // the column is absent from the result.
                val uidIndex = StatementUtil.getColumnIndexOrThrow(statement, "uid")
                val adSourceIndex = StatementUtil.getColumnIndexOrThrow(statement, "adSource")
                val numIndex = StatementUtil.getColumnIndexOrThrow(statement, "num")
                val adIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "adId")
                val modelIndex = StatementUtil.getColumnIndexOrThrow(statement, "model")
                val validTimeIndex = StatementUtil.getColumnIndexOrThrow(statement, "validTime")
                // With `limit 1`, at most one row is read; when no row matches both values, the
                // result is null.
                if (statement.step()) {
                    val uid = statement.getLong(uidIndex)
                    val rowAdSource = statement.getText(adSourceIndex)
                    val num = statement.getLong(numIndex).toInt()
                    val adId = statement.getText(adIdIndex)
                    val rowModel = statement.getText(modelIndex)
                    val validTime = statement.getLong(validTimeIndex).toInt()
                    // The arguments are passed in constructor order (num, validTime, uid,
                    // adSource, adId, model), not in the order the columns were read.
                    BiddingData(num, validTime, uid, rowAdSource, adId, rowModel)
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
        else -> {
            // Every kind other than 0 to 3, for example 7, ends up here and inserts through
            // `SmartAdDaoImpl`.
            val connection = p1 as SqlDatabase
            (target as SmartAdDaoImpl).insertAdapter.insertAll(connection, extra as ArrayList<*>)
            Unit
        }
    }
}
