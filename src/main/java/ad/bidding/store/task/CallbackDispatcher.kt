package ad.bidding.store.task

import ad.bidding.store.AdRecordDao
import app.core2.FileEntry
import database.SqlDatabase

/**
 * The database cases of app.photo.flow.CallbackDispatcher that the ad DAOs run, by the same kinds:
 * 3 stores one ad record through AdRecordDao's insert adapter. (Kind 4, BiddingDao's rule insert,
 * comes here once BiddingDao's entities build.)
 */
class CallbackDispatcher(private val kind: Int, private val target: Any?, private val extra: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            3 -> (target as AdRecordDao).insertAdapter.insert(value as SqlDatabase, extra as FileEntry)
            else -> throw IllegalArgumentException("no database task of kind $kind")
        }
        return Unit
    }
}
