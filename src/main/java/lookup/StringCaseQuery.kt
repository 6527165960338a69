package lookup

import ad.bidding.store.task.readBiddingRows
import database.SqlDatabase

/** The read task BiddingDao.queryByScene runs with [kind] 2: the custom bidding rows of the network [adSource]. */
class StringCaseQuery(val adSource: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        (p1 as SqlDatabase).prepare("SELECT * FROM LorlaTecData WHERE adSource = ?").use { statement ->
            statement.bindText(1, adSource)
            readBiddingRows(statement)
        }
}
