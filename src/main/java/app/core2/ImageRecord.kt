package app.core2

/**
 * One bid won on the custom-bidding server: the network's placement id ([title]), the network
 * ([author]), the bid payload the network loads with ([description]), the win id that the win
 * notice reports ([location], also [rtbData]), the price ([score]), the app's placement
 * ([url]), the ad format ([category]) and the model ([registryId]).
 */
data class ImageRecord(
    @JvmField val title: String,
    @JvmField val author: String,
    @JvmField val description: String,
    @JvmField val location: String,
    @JvmField val score: Double,
    @JvmField val url: String,
    @JvmField val category: String,
    @JvmField val registryId: String,
) {
    @JvmField
    val rtbData: String = location
}
