package app.attribution

import attribution.AttributionHandler

/** A handler over the attribution [prefs]; the first-open report completes it ([onReported]). */
abstract class AttributionManager(@JvmField val prefs: AttributionPrefs) : AttributionHandler {

    /** The server took the first-open report. */
    fun onReported() = prefs.setReported()
}
