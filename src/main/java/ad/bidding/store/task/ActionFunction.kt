package ad.bidding.store.task

import ad.bidding.store.AdRuleDao
import ad.bidding.store.BiddingDao
import app.analytics3.SizedEntry
import app.core2.StorageLocations
import database.SqlDatabase

/**
 * The database cases of app.detail.ActionFunction that the ad DAOs run, by the same kinds: 1 stores
 * the ad rule through AdRuleDao's insert adapter, 2 a custom bid's win notice through BiddingDao's.
 */
class ActionFunction(val kind: Int, val target: Any, val arg: Any?) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            1 -> (target as AdRuleDao).insertAdapter.insert(obj as SqlDatabase, arg as StorageLocations)
            2 -> (target as BiddingDao).customWinBiddingInsertAdapter.insert(obj as SqlDatabase, arg as SizedEntry)
            else -> throw IllegalArgumentException("no database task of kind $kind")
        }
        return Unit
    }
}
