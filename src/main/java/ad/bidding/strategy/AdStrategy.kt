package ad.bidding.strategy

import ads.model.AdData
import adsource.AdSourceType
import app.core2.KeyValuePair
import app.core2.StorageType
import app.events.ListenerBase

/**
 * How the custom bidding serves a request: what it compares ([fetch]), what happens when the
 * chosen ad fails ([handleListener]), and which sources it keeps cached ([sourceTypes]).
 */
interface AdStrategy {

    suspend fun fetch(request: StorageType): AdData?

    suspend fun handleListener(request: StorageType, db: ListenerBase, eq: KeyValuePair)

    fun sourceTypes(): List<AdSourceType>

    /** The cache's names for [sourceTypes] and [handleListener]. */
    fun entries(): List<AdSourceType> = sourceTypes()

    suspend fun handleFailure(request: StorageType, db: ListenerBase, eq: KeyValuePair) =
        handleListener(request, db, eq)
}
