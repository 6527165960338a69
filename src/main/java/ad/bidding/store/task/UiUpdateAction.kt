package ad.bidding.store.task

import ad.bidding.store.CmsLevelDaoImpl
import database.SqlDatabase

/**
 * The database cases of app.callbacks.UiUpdateAction that the ad DAOs run, by the same kinds:
 * 1 stores a list of CMS levels. (Kind 2, CmsConfigDaoImpl's insert, comes here once its entity
 * builds.)
 */
class UiUpdateAction(val kind: Int, val owner: Any, val arg: Any?) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            1 -> (owner as CmsLevelDaoImpl).insertAdapter.insertAll(obj as SqlDatabase, arg as List<*>?)
            else -> throw IllegalArgumentException("no database task of kind $kind")
        }
        return Unit
    }
}
