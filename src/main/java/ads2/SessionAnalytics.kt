package ads2

import app.analytics3.AttributionSource
import app.analytics3.AttributionType
import app.analytics3.LogRecord
import app.core2.FontCacheKey
import app.events2.SyncManager

// The analytics queue (AppGlobals.dataStore) as the ad session calls it.

/** An ad unit's lifecycle event with its parameters. */
internal fun SyncManager.sendTrackedEvent(request: FontCacheKey, type: AttributionType, params: Map<String, String>?) =
    sendTrackedEvent(request, type, params?.let { LinkedHashMap(it) })

/** Queues one event record. */
internal fun SyncManager.persist(record: LogRecord) = SyncManager.enqueue(this, record)

/** The queue's sender: [flush] sends what is queued. */
internal val SyncManager.eventBus: SyncManager get() = this

internal fun SyncManager.flush() = syncIfNeeded()

/** The event record's source and type fields (the session's name for their value). */
internal val AttributionSource.code: String get() = value
internal val AttributionType.code: String get() = value
