package listing

import ad.bidding.store.task.readBiddingRows
import database.SqlDatabase

/** The read task BiddingDao.getAll runs with [kind] 2: every custom bidding row. */
class ListQuery(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        (p1 as SqlDatabase).prepare("SELECT * FROM LorlaTecData").use { readBiddingRows(it) }
}
