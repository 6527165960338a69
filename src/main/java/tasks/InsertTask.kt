package tasks

import ad.bidding.store.AdRecordDao
import database.SqlDatabase

/**
 * The write task AdRecordDao.insertAdRecords runs with [kind] 2: it removes the listed ad records
 * through the DAO's delete adapter (the DAO's other write, CallbackDispatcher kind 3, stores one
 * record through its insert adapter). It returns the number of rows removed.
 */
class InsertTask(val kind: Int, val target: Any, val extra: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        (target as AdRecordDao).deleteAdapter.handleMultiple(p1 as SqlDatabase, extra as List<*>?)
}
