package ad.meta;

/**
 * The custom-bidding ("LorlaTec") ad cache under the name the ad manager and the Meta fallback
 * use: it is lorlatec.CacheManager.
 */
public class BiddingAdCacheManager extends lorlatec.CacheManager {
}
