package app.background2

import database.SqlDatabase

/** The task LogEventDao.clearLogEvents runs with [kind] 2: it empties the event blacklist. */
class ClearAction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as SqlDatabase).prepare("DELETE FROM BlackLogEvent").use { it.step() }
        return Unit
    }
}
