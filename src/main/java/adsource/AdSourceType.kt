package adsource

/**
 * Where an ad's revenue comes from: AdMob (waterfall and bidding units), ThinkUp (TopOn),
 * TradPlus, the custom bidding server (c_bidding, served by Meta) and server-paid impressions.
 * [value] is the prefix of the source's ad caches, [platformName] the network name the bidding
 * server answers with, [displayName] the network's name in the app's ad units.
 */
enum class AdSourceType(
    @JvmField val value: String,
    @JvmField val platformName: String,
    @JvmField val displayName: String,
) {
    ADMOB("admob", "admob", "admob"),
    ADMOB_BIDDING("admob_bidding", "admob", "admob"),
    TOP_ON("top_on", "topon", "topon"),
    TRAD_PLUS("trad_plus", "tradplus", "tradplus"),
    C_BIDDING("c_bidding", "meta", "meta"),
    PAID("paid", "", "");

    companion object {
        /** The sources the bidding server may answer with. */
        @JvmField
        val sources: List<AdSourceType> = entries.toList()
    }
}
