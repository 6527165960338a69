package ad.bidding.store.task

import ad.bidding.store.AdRuleDao
import ad.bidding.store.AddressDaoImpl
import ad.bidding.store.BiddingDao
import ad.bidding.store.ConversionDao
import ad.bidding.store.LogEventDao
import app.core2.MediaRecord
import app.core2.StorageLocations
import database.SqlDatabase

/**
 * The database cases of app.dispatch2.MultiCaseAction that the ad DAOs run, by the same kinds:
 * 4 updates the ad rule (AdRuleDao), 5 stores the conversion settings (ConversionDao), 6 a list of
 * blacklisted event names (LogEventDao), 7 removes custom bids' win notices (BiddingDao), 8 stores
 * the server addresses (AddressDaoImpl).
 */
class MultiCaseAction(val kind: Int, val target: Any, val arg: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val connection = p1 as SqlDatabase
        when (kind) {
            4 -> (target as AdRuleDao).updateAdapter.handle(connection, arg as StorageLocations)
            5 -> (target as ConversionDao).insertAdapter.insert(connection, arg)
            6 -> (target as LogEventDao).blackLogEventInsertAdapter.insert(connection, arg as List<*>?)
            7 -> (target as BiddingDao).customWinBiddingDeleteAdapter.handleAll(connection, arg as List<*>?)
            8 -> (target as AddressDaoImpl).__insertAdapterOfAddressData.insert(connection, arg as MediaRecord)
            else -> throw IllegalArgumentException("no database task of kind $kind")
        }
        return Unit
    }
}
