package ad.bidding.store.task

import ad.bidding.store.LogEventDao
import app.analytics3.LogRecord
import database.SqlDatabase

/**
 * The database cases of app.dispatch2.UpdateAction that the ad DAOs run, by the kinds the DAOs
 * pass: 2 stores one log event through LogEventDao's insert adapter. (Kind 3, BiddingDao's list
 * insert, comes here once BiddingDao's entities build.)
 */
class UpdateAction(val kind: Int, val host: Any, val owner: Any?) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            2 -> (host as LogEventDao).logEventInsertAdapter.insert(p0 as SqlDatabase, owner as LogRecord)
            else -> throw IllegalArgumentException("no database task of kind $kind")
        }
        return Unit
    }
}
