package app.config

class DispatchState(val dispatcher: PeriodicDispatcher) {
    val lock = Any()

    private var scheduled = false

    /** Whether the device's network was usable (internet, validated) at the last change. */
    var hasUsableNetwork = false
}
