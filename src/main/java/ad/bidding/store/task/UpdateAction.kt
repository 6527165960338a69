package ad.bidding.store.task

import ad.bidding.store.BiddingDao
import ad.bidding.store.LogEventDao
import app.analytics3.LogRecord
import database.SqlDatabase

/**
 * The database cases of app.dispatch2.UpdateAction that the ad DAOs run, by the kinds the DAOs
 * pass: 2 stores one log event through LogEventDao's insert adapter, 3 a list of custom bidding rows
 * through BiddingDao's.
 */
class UpdateAction(val kind: Int, val host: Any, val owner: Any?) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            2 -> (host as LogEventDao).logEventInsertAdapter.insert(p0 as SqlDatabase, owner as LogRecord)
            3 -> (host as BiddingDao).biddingDataInsertAdapter.insertAll(p0 as SqlDatabase, owner as List<*>?)
            else -> throw IllegalArgumentException("no database task of kind $kind")
        }
        return Unit
    }
}
