package ads.model

import ads2.AdSession

sealed class AdData {

    data class ComparisonAdData(
        val lorlaTecList: ArrayList<AdSession>,
        val topOnList: ArrayList<AdSession>,
        val admobList: List<AdSession>,
        val tradPlusList: ArrayList<AdSession>
    ) : AdData()

    data class BackupAdData(val backupAd: AdSession) : AdData()

    data object EmptyData : AdData()
}
