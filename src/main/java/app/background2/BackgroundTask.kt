package app.background2

import database.SqlDatabase

/** The task CmsLevelDaoImpl.deleteAll runs with [kind] 1: it deletes every CMS level. */
class BackgroundTask(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as SqlDatabase).prepare("DELETE FROM CmsLevel").use { it.step() }
        return Unit
    }
}
