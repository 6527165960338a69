package ad.bidding.store.task

import ad.bidding.store.ConversionDao
import ad.bidding.store.LogEventDao
import database.SqlDatabase

/**
 * The database cases of app.edgetoedge.DispatchFunction that the ad DAOs run, by the same kinds:
 * 3 updates the conversion settings through ConversionDao's update adapter, 4 removes the listed log
 * events through LogEventDao's delete adapter.
 */
class DispatchFunction(val kind: Int, val target: Any, val extra: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            3 -> (target as ConversionDao).updateAdapter.update(input as SqlDatabase, extra)
            4 -> (target as LogEventDao).logEventDeleteAdapter.delete(input as SqlDatabase, extra as List<*>?)
            else -> throw IllegalArgumentException("no database task of kind $kind")
        }
        return Unit
    }
}
