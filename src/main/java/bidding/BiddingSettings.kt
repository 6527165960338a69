package bidding

import ad.bidding.store.AdConfigDao

/** The custom bidding's stored rows and rule (its DAO under the parser's name). */
class BiddingSettings(@JvmField val smartAdDao: AdConfigDao)
