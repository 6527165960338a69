package app.background2

import database.SqlDatabase

/** The write task CmsConfigDaoImpl.clear runs with [kind] 4: it deletes the keep-alive settings. */
class ClearTableTask(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as SqlDatabase).prepare("DELETE FROM CmsConfig").use { it.step() }
        return Unit
    }
}
