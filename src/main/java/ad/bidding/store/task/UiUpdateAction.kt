package ad.bidding.store.task

import ad.bidding.store.CmsConfigDaoImpl
import ad.bidding.store.CmsLevelDaoImpl
import app.analytics3.LayoutSpec
import database.SqlDatabase

/**
 * The database cases of app.callbacks.UiUpdateAction that the ad DAOs run, by the same kinds:
 * 1 stores a list of CMS levels, 2 the keep-alive settings (CmsConfigDaoImpl).
 */
class UiUpdateAction(val kind: Int, val owner: Any, val arg: Any?) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            1 -> (owner as CmsLevelDaoImpl).insertAdapter.insertAll(obj as SqlDatabase, arg as List<*>?)
            2 -> (owner as CmsConfigDaoImpl).__insertAdapterOfCmsConfig.insert(obj as SqlDatabase, arg as LayoutSpec)
            else -> throw IllegalArgumentException("no database task of kind $kind")
        }
        return Unit
    }
}
