package attribution

import app.attribution.AttributionData

/**
 * One source of install attribution that the TaskScheduler runs until it is complete: [execute]
 * hands what it learns to [report] (the reporter's dispatch) with what to do once the server took it.
 */
interface AttributionHandler {
    fun isComplete(): Boolean

    fun execute(report: (AttributionData, () -> Unit) -> Unit)
}
