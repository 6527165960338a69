/*
 * Holds the HTTP client used by the batch request in DispatchRunnable and runs
 * CustomBiddingCoroutine on the IO dispatcher.
 */
package ads.util

import app.analytics.Preference
import app.core2.ImageRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class GoogleAdIdFetcher(val client: OkHttpClient) {
    val adIdStore = Preference("spGoogleAdId", "")
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    suspend fun fetchAdId(flag: String, adId: String): ImageRecord? {
        // The result is read as a list; a null or empty list yields null, otherwise its first
        // element cast to ImageRecord.
        val list = withContext(
            Dispatchers.IO,
            { startCustomBidding(flag, 1, adId, this@GoogleAdIdFetcher) }
        ) as List<*>?
        return list?.firstOrNull() as ImageRecord?
    }

    /** Up to [adNum] server bids on the placement for the model (the bidding cache's fill). */
    suspend fun fetchEntries(placementId: String, adNum: Int, model: String): List<ImageRecord>? =
        withContext(Dispatchers.IO) { startCustomBidding(placementId, adNum, model, this@GoogleAdIdFetcher) }

    /** A new id for one bid request. */
    fun fetchRequestId(): String = java.util.UUID.randomUUID().toString()

}

/** The bid request's repository (its HTTP client and request ids) under the bidding's name. */
typealias CustomBiddingBusiness = GoogleAdIdFetcher
