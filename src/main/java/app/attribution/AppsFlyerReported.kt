package app.attribution

/**
 * Marks the AppsFlyer attribution reported once the server took it: the completion that
 * AttributionListener hands the reporter (the merged app.recovery.support.DependencyProvider's
 * kind 5, whose other kinds are SDK internals).
 */
class AppsFlyerReported(private val tracker: AppsFlyerTracker, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val preference = tracker.preference
        preference.set(true, preference.property)
    }
}
