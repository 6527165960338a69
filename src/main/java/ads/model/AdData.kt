/*
 * Sealed result type with three cases: per-source lists to compare, one backup session, or no ad,
 * so a when over it can be exhaustive.
 */
package ads.model

import ads2.AdSession

sealed class AdData {

    data class ComparisonAd(
        @JvmField val lorlaTecList: List<app.core2.ImageRecord>,
        @JvmField val topOnList: List<AdSession>,
        @JvmField val admobList: List<AdSession>,
        @JvmField val tradPlusList: List<AdSession>
    ) : AdData()

    data class BackupAd(@JvmField val backupAd: AdSession) : AdData()

    data object EmptyAd : AdData()
}
