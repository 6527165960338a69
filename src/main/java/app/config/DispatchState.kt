package app.config

class DispatchState(private val dispatcher: PeriodicDispatcher) {
    private val lock = Any()

    private var scheduled = false
}
