package app.events2

import app.analytics.payload.EventBatchRequest
import app.analytics3.LogRecord
import app.analytics3.TaggedRecord
import storage.DatabaseHolder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The analytics event queue of [SyncManager]: events are stored in the LogEvent table and sent to
 * the server's log address in one [EventBatchRequest] when [BATCH_SIZE] are waiting, when one asks
 * to go at once, or when the app goes to the background ([upload]). Sent events are removed;
 * events of a failed upload wait for the next one. A blacklisted event name is dropped. Without a
 * store (no ad database yet) each event is sent on its own as it comes.
 */
object EventQueue {
    const val BATCH_SIZE = 20

    private val uploading = AtomicBoolean(false)

    @JvmStatic
    fun add(manager: SyncManager, record: LogRecord, immediate: Boolean) {
        val store = DatabaseHolder.getInstance()?.dao
        if (store == null) {
            send(manager, listOf(record), null)
            return
        }
        if (store.isBlocked(record.id)) return
        store.add(record)
        if (immediate || store.countSince(0L) >= BATCH_SIZE) upload(manager)
    }

    /** Sends every stored event in one batch (one upload at a time). */
    @JvmStatic
    fun upload(manager: SyncManager) {
        val store = DatabaseHolder.getInstance()?.dao ?: return
        if (!uploading.compareAndSet(false, true)) return
        val events = try {
            store.pending(System.currentTimeMillis())
        } catch (t: Throwable) {
            uploading.set(false)
            throw t
        }
        if (events.isEmpty()) {
            uploading.set(false)
            return
        }
        send(manager, events, store)
    }

    private fun send(manager: SyncManager, events: List<LogRecord>, store: DatabaseHolder.Dao?) {
        EventBatchRequest(manager.httpClient, events).send(object : SyncListener {
            override fun onSuccess(contextKey: String, response: TaggedRecord) {
                try {
                    store?.remove(events)
                } finally {
                    if (store != null) uploading.set(false)
                }
            }

            override fun onError(response: TaggedRecord) {
                if (store != null) uploading.set(false)
            }
        })
    }
}
