package ad.bidding.store.task

import ad.bidding.store.LogEventDao
import database.SqlDatabase

/**
 * The database cases of app.dispatch2.MultiCaseAction that the ad DAOs run, by the same kinds:
 * 6 stores a list of blacklisted event names. (Kinds 4, 5, 7 and 8, for AdRuleDao, ConversionDao,
 * BiddingDao and AddressDaoImpl, come here once their entities build.)
 */
class MultiCaseAction(val kind: Int, val target: Any, val arg: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            6 -> (target as LogEventDao).blackLogEventInsertAdapter.insert(p1 as SqlDatabase, arg as List<*>?)
            else -> throw IllegalArgumentException("no database task of kind $kind")
        }
        return Unit
    }
}
