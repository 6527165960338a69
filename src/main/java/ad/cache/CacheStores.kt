package ad.cache

import ads.util.GoogleAdIdFetcher
import app.events2.SyncManager

/** The bid fetcher over the analytics queue's HTTP client (the bidding cache's name for it). */
internal val SyncManager.adIdStore: GoogleAdIdFetcher get() = GoogleAdIdFetcher(httpClient)
