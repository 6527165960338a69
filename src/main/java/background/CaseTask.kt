package background

import database.SqlDatabase

/** The write task BiddingDao.clearAll runs with [kind] 3: it deletes the custom bidding rule. */
class CaseTask(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as SqlDatabase).prepare("DELETE FROM LorlaTecRule").use { it.step() }
        return Unit
    }
}
