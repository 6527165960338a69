package app.settings

/** Switches of the app's own diagnostics. */
object FeatureFlags {
    /** Whether throwables caught by the crash shield are written down as crash records. */
    @JvmField
    var reportingEnabled: Boolean = true

    @JvmStatic
    fun isReportingEnabled(): Boolean = reportingEnabled
}
