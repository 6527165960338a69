/*
 * Builds one FontCacheSpec per row of [statement]: column indexes are looked up once by name, then
 * each step reads a row, narrowing num and validTime from Long to Int. The statement stays open;
 * closing it is the caller's job.
 */
package ad.bidding.store.task

import app.core2.FontCacheSpec
import dbutil.CursorUtil
import sqlite.Statement

/** The custom bidding rows (LorlaTecData) a query on that table steps through. */
fun readBiddingRows(statement: Statement): ArrayList<FontCacheSpec> {
    val uid = CursorUtil.columnIndex(statement, "uid")
    val adSource = CursorUtil.columnIndex(statement, "adSource")
    val num = CursorUtil.columnIndex(statement, "num")
    val adId = CursorUtil.columnIndex(statement, "adId")
    val model = CursorUtil.columnIndex(statement, "model")
    val validTime = CursorUtil.columnIndex(statement, "validTime")
    val rows = ArrayList<FontCacheSpec>()
    // A query with no rows gives an empty list.
    while (statement.step()) {
        rows.add(
            FontCacheSpec(
                statement.getLong(num).toInt(),
                statement.getLong(validTime).toInt(),
                statement.getLong(uid),
                statement.getText(adSource),
                statement.getText(adId),
                statement.getText(model),
            ),
        )
    }
    return rows
}
