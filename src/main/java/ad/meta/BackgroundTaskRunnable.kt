package ad.meta

import app.events2.EventQueue
import app.events2.SyncManager

/**
 * Work handed to an executor when the app goes to the background; [kind] 6: send the analytics
 * events that wait in the queue of the SyncManager [target].
 */
class BackgroundTaskRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> EventQueue.upload(target as SyncManager)
        }
    }
}
