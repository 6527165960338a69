package ad.bidding.store.task

import ad.bidding.store.AdRecordDao
import ad.bidding.store.BiddingDao
import app.core2.FileEntry
import database.SqlDatabase

/**
 * The database cases of app.photo.flow.CallbackDispatcher that the ad DAOs run, by the same kinds:
 * 3 stores one ad record through AdRecordDao's insert adapter, 4 the custom bidding rule through
 * BiddingDao's.
 */
class CallbackDispatcher(private val kind: Int, private val target: Any?, private val extra: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            3 -> (target as AdRecordDao).insertAdapter.insert(value as SqlDatabase, extra as FileEntry)
            4 -> (target as BiddingDao).biddingRuleInsertAdapter.run(value as SqlDatabase, extra)
            else -> throw IllegalArgumentException("no database task of kind $kind")
        }
        return Unit
    }
}
