package app.events2

import app.analytics3.LogRecord
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The worker SyncManager launches for one analytics event: it queues the event ([EventQueue]),
 * asking for an upload at once when [immediate].
 */
class LogRecordTask(
    @JvmField val record: LogRecord,
    @JvmField val immediate: Boolean,
    @JvmField val manager: SyncManager,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        EventQueue.add(manager, record, immediate)
        return Unit
    }
}
