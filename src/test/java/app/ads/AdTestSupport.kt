package app.ads

import app.core2.FontCacheKey
import app.core3.AppServices

/** What the ad tests share. */
object AdTestSupport {

    /** Puts [units] as the placement rows of the ad database that the app's start opened. */
    fun placements(vararg units: FontCacheKey) {
        val rows = AppServices.instance.database!!.getVideoDao()
        rows.deleteAll()
        rows.insert(arrayListOf(*units))
    }
}
