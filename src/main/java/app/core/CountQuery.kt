package app.core

import database.SqlDatabase

/** The read task SmartAdDaoImpl.count runs with [kind] 4: the number of placement rows. */
class CountQuery(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        (p1 as SqlDatabase).prepare("SELECT count(*) FROM SmartAdData").use { if (it.step()) it.getLong(0) else 0L }
}
