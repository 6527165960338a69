@file:JvmName("BidPriceSolver")

/*
 * Estimates an ad unit's eCPM by mixing it with ten priced probe entries, letting
 * TPResult.handleMix rank them, and recursing on the range between the unit's neighbours;
 * computeFloorPrice starts the search over 0 to 10000.
 */
package TalreDex

import app.base.PriceRounder
import com.tradplus.ads.base.bean.MixAdInfo
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.mgr.TPResult

/**
 * Ranks ten evenly spaced eCPM probes between [low] and [high] together with the ad unit,
 * then narrows the range to the two neighbours of the ad unit until it is within [tolerance]
 * or [maxDepth] is passed.
 */
fun searchPrice(
    adInfo: TPAdInfo?,
    low: Double,
    high: Double,
    depth: Int,
    maxDepth: Int,
    tolerance: Double
): Double {
    if (adInfo == null) return 0.0
    if (depth > maxDepth) return PriceRounder.round(high * 100) / 100.0

    val prices = mutableListOf<Double>()
    // Ten probes need nine gaps: over 0 to 10000 the step is about 1111.11.
    val step = (high - low) / 9.0
    for (i in 0..9) {
        val raw = low + i * step
        val rounded = PriceRounder.round(raw * 100) / 100.0
        prices.add(rounded)
    }
    prices.toString()

    val mixAdList = mutableListOf<MixAdInfo>()
    prices.forEach {
        val mixAdInfo = MixAdInfo()
        mixAdInfo.ecpm = it
        mixAdList.add(mixAdInfo)
    }
    val targetAdInfo = MixAdInfo()
    targetAdInfo.adUnitId = adInfo.tpAdUnitId
    mixAdList.add(targetAdInfo)
    return try {
        val result = TPResult().handleMix(mixAdList) ?: emptyList()
        val idx = result.indexOfFirst { it.adUnitId == adInfo.tpAdUnitId }
        if (idx == -1) return PriceRounder.round(high * 100) / 100.0

        val N = result.size
        var a: Double
        var b: Double
        // The result is treated as sorted from highest to lowest eCPM, so a is the upper and b the
        // lower bound; ranked first means only high bounds it above, ranked last means only low
        // bounds it below.
        when {
            idx == 0 -> {
                a = high
                b = if (result.size > 1) result[1].ecpm else low
            }
            idx == result.size - 1 -> {
                a = result[idx - 1].ecpm
                b = low
            }
            else -> {
                a = result[idx - 1].ecpm
                b = result[idx + 1].ecpm
            }
        }
        val diff = a - b
        if (diff <= tolerance) {
            val mid = (a + b) / 2.0
            val rounded = PriceRounder.round(mid * 100) / 100.0
            // If rounding moves the midpoint onto or outside the open range (b, a), the upper
            // bound is returned instead.
            if (!(rounded <= a - 0.0001) || !(b + 0.0001 <= rounded)) return PriceRounder.round(a * 100) / 100.0
            return rounded
        }
        searchPrice(adInfo, b, a, depth + 1, maxDepth, tolerance)
    } catch (e: Exception) {
        PriceRounder.round(high * 100) / 100.0
    }
}

fun computeFloorPrice(adInfo: TPAdInfo): Double {
    // Depth starts at 1, so at most ten ranking rounds run before the limit returns high.
    return searchPrice(adInfo, 0.0, 10000.0, 1, 10, 0.01)
}
